/*
 * Shows employee contribution entries as a number, a user name and a devote value, numbered so
 * that the list reads down two columns.
 */
package com.vellevex.project.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.bean.EmloyeeCloudRsp

class EmloyeesCloudAdapter(data: List<EmloyeeCloudRsp.EmployeeDevote>) :
    BaseQuickAdapter<EmloyeeCloudRsp.EmployeeDevote, BaseViewHolder>(R.layout.item_emloyees_cloud_in_strategy, data) {
    override fun convert(helper: BaseViewHolder, item: EmloyeeCloudRsp.EmployeeDevote) {
        // Even positions fill the first column, odd positions continue numbering in the second column
        val num = when {
            // For five items, even positions 0, 2 and 4 get 1, 2 and 3, and odd positions 1 and 3
            // get 1 + 2 + 1 = 4 and 2 + 2 + 1 = 5, following after ceil(size / 2).
            helper.adapterPosition % 2 == 0 -> {
                (helper.adapterPosition + 2) / 2
            }
            else -> {
                (helper.adapterPosition + 1) / 2 + data.size / 2 + (data.size % 2)
            }
        }
        helper.setText(R.id.tv_num, num.toString()).setText(R.id.tv_name, item.userName)
            .setText(R.id.tv_score, item.devoteValue)
    }

}
