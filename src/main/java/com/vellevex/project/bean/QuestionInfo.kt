/*
 * Serializable record holding five read-only, nullable string fields.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class QuestionInfo(
    val type: String?,
    val area: String?,
    val reporter: String?,
    val time: String?,
    val status: String?
):Serializable {

}
