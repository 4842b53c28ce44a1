/*
 * Holds a page number, page size and five nullable name strings; it is Serializable.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class DealPeopleReq(
    var pageNo: Int,
    var pageSize: Int,
    var name: String?,
    var name1: String?,
    var name2: String?,
    var name3: String?,
    var name4: String?
): Serializable
