/*
 * Turns the licence-type filter response into ApprovalChoiceBean options, each using the entry
 * name as both its label and its value.
 */
package com.vellevex.project.ui.activity.RegistrationCertificate.bean

import com.vellevex.project.bean.ApprovalChoiceBean

import java.io.Serializable

/**
 * @describe: 登记证-证照类型-返回参数
 *
 */

data class RCFilterRsp(
    val data: List<RootData>?
) : Serializable {

    companion object {
        fun toChoices(hasAll:Boolean,list: List<RootData>?): List<ApprovalChoiceBean>? {
            // A null or empty list returns null, not an empty list, so no "all" option is added.
            if (null != list && list.isNotEmpty()) {
                val choices = mutableListOf<ApprovalChoiceBean>()
                if(hasAll){
                    // The "all" option has an empty value; for example, two entries with hasAll
                    // give three options.
                    choices.add(ApprovalChoiceBean("全部", ""))
                }
                list.forEach {
                    choices.add(ApprovalChoiceBean(it.name, it.name))
                }
                return choices
            }
            return null
        }

        /** The choices of a filter response; isSelect puts the "all" choice first. */
        fun create(data: List<RootData>?, isSelect: Boolean) = toChoices(isSelect, data)
    }

    data class RootData(
        val name: String?
    ) : Serializable
}
