/*
 * Serializable response whose nested bean carries an isAppoint flag string, defaulting to "0" when
 * the constructor omits it.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class CooperationAuthRsp(val data: AuthBean?) : Serializable {
    data class AuthBean(val isAppoint: String? = "0") : Serializable
}
