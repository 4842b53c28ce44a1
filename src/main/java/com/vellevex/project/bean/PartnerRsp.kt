/*
 * Describes one unit and its people; personCount is a separate field, so nothing here keeps it
 * equal to personList's size.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class PartnerRsp(
    val personCount: Int,
    val personList: List<Person>?,
    val unitId: String?,
    val unitName: String?
) : Serializable {
    data class Person(
        val id: String?,
        val job: String?,
        val metadataName: String?,
        val metadataValue: String?,
        val name: String?,
        val tel: String?,
        val unitsId: String?
    ) : Serializable
}
