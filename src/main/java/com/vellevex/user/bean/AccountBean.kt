/*
 * Holds a nullable name and password, and implements java.io.Serializable so instances can be
 * Java-serialized.
 */
package com.vellevex.user.bean

import java.io.Serializable

data class AccountBean(val name: String?, val password: String?) : Serializable
