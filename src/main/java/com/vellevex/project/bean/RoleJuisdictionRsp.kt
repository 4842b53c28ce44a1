/*
 * Serializable response carrying a single mutable manager flag.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class RoleJuisdictionRsp(var isManager : Boolean) : Serializable
