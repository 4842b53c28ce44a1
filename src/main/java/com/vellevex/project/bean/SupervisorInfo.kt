/*
 * Serializable supervisor card data: name, duty, phone and image, all nullable.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class SupervisorInfo(
    val name: String?,
    val duty: String?,
    val phone: String?,
    val img: String?
) : Serializable
