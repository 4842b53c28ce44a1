/*
 * Models project details: nullable text fields default to empty strings, while both contract times
 * must be supplied.
 */
package com.vellevex.project.bean

data class FullProjectInfoRsp(

    val addr: String? = "",
    val contractEndTime: Long,
    val contractStartTime: Long,
    val fullName: String? = "",
    val id: String? = "",
    val imagePath: String? = "",
    val post: String? = "",
    val projectType: String? = "",
    val shortName: String? = "",
    val totalTime: String? = "",
    val projectCycleName: String? = "", //项目周期
    val projectCycle: String? = "", //项目周期-code
    val province: String? = "",
    val city: String? = "",
    val town: String? = "",
    val units: MutableList<Unit>?
) {
    /**
     * Inside this class, Unit names this nested type, not kotlin.Unit, as in units.
     */
    data class Unit(

        val name: String? = "",
        val type: String? = ""
    )
}
