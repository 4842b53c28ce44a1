/*
 * Serializable list of entries, each with an id, a parentId link, a file flag, url, name and
 * sortNo.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class RuleRegulationRsp(
    var list : List<RuleRegualtionBean>?
): Serializable{

    data class RuleRegualtionBean(
        var id : String?,
        var parentId : String?,
        var isFile : Boolean,
        var url : String?,
        var name : String?,
        var sortNo : Int
    ): Serializable

}
