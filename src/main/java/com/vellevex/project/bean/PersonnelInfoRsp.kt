/*
 * Response holding a nullable list of mutable PersonInfo rows, each with string fields and an
 * optional list of LinkInfo text-and-URL pairs.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class PersonnelInfoRsp(
        var personInfos:List<PersonInfo>?,
):Serializable{
    data class PersonInfo(
            var type:String?,
            var lableText:String?,
            var value:String?,
            var linkInfos:List<LinkInfo>?,
            var fontColor:String?
    ):Serializable{
        data class LinkInfo(
                var linkText:String?,
                var linkUrl:String?
        ):Serializable
    }
}
