/*
 * Serializable holder for one statistics entry, with every field kept as a string.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class ManageStatisticsRsp(
        val name: String? = "",
        val number: String? ="",
        val type: String? = "",
        val na:String = ""
): Serializable
