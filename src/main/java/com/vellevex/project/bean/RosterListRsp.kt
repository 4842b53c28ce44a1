/*
 * Serializable response nesting comment entries, each with an id and invoice fields; every field
 * pairs a label with a data field name, a visibility flag and a value.
 */
package com.vellevex.project.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson reads this list from the capitalised JSON key "Comment", not from the property name.
 */
data class RosterListRsp(
    @SerializedName("Comment")
    var comment : List<CommentBean>?
): Serializable{

    data class CommentBean(
        var id : String?,
        var invoices : List<InvoiceBean>?,
    ): Serializable{

        /**
         * visible is a non-null Boolean, so it defaults to false on construction.
         */
        data class InvoiceBean(
            // 比如：收款人
            // 出款人（顾客）|客户
            // 出款人（顾客）收款银行账号
            // 出款人(顾客)营业执照/社会信用代码
            var displayName : String?,

            // 对应参数：maintainCompanyName
            // bankAccountCode
            // maintainCompanyCode
            // businessLicense
            var dataFieldName : String?,

            // 用于判断某个字段是否显示
            var visible : Boolean,

            // 字段值
            var value : String?,
        ): Serializable
    }
}
