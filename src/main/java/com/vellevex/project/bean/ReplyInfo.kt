/*
 * Serializable reply record that carries content and images, both a text time and a Long
 * timestamp, and reporter details.
 */
package com.vellevex.project.bean

import java.io.Serializable

 data class ReplyInfo(
         val id: String?,
         val time: String?,
         val timestamp: Long,
         val status: String?,
         val content: String?,
         val images: String?,
         val reportName: String?,
         val reportTime: String?
 ): Serializable
