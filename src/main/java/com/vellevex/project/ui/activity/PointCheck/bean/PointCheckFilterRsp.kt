/*
 * Wraps a list of name/value filter items and turns them into ApprovalChoiceBean entries,
 * optionally headed by a catch-all entry with an empty value.
 */
package com.vellevex.project.ui.activity.PointCheck.bean

import com.vellevex.project.bean.ApprovalChoiceBean
import java.io.Serializable

data class PointCheckFilterRsp (
    val data: List<ListItem>?
) : Serializable {

    data class ListItem(
        /**
         * 名称
         */
        val dataName: String?,
        /**
         * 标识
         */
        val dataValue: String?
    ):Serializable

    companion object{

        /**
         * 点检项目筛选列表数据（ApprovalChoice）
         *
         * @param putAllBean 传true在开头添加默认选项-全部
         */
        fun toApprovalChoices(putAllBean:Boolean,choiceList:List<ListItem>?):MutableList<ApprovalChoiceBean>?{
            // A null or empty input returns null, not an empty list, so no catch-all entry is
            // added even when putAllBean is true.
            if (choiceList.isNullOrEmpty()){
                return null
            }

            val alBeans:MutableList<ApprovalChoiceBean> = arrayListOf()

            if (putAllBean){
                alBeans.add(ApprovalChoiceBean("全部",""))
            }

            choiceList.forEach {

                // Input order is kept; for example, two items with putAllBean true give three
                // beans, with the catch-all first.
                alBeans.add(ApprovalChoiceBean(it.dataName, it.dataValue))

            }

            return alBeans
        }
    }
}
