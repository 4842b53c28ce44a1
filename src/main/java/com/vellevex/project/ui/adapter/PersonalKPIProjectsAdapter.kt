/*
 * Binds each project row with its name on the left and, when the cycle is non-empty, the cycle
 * wrapped in 【】 on the right; a null or empty cycle leaves the right text blank, while a cycle of
 * "Q1" shows as 【Q1】.
 */
package com.vellevex.project.ui.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.bean.PersonalKPIBaseInfoRsp

class PersonalKPIProjectsAdapter
    : BaseQuickAdapter<PersonalKPIBaseInfoRsp.ProjectBean, BaseViewHolder>(R.layout.item_personal_kpi_project) {
    override fun convert(helper: BaseViewHolder?, item: PersonalKPIBaseInfoRsp.ProjectBean?) {
        var cycle = ""
        if (!TextUtils.isEmpty(item?.cycle)) {
            cycle = "【" + item?.cycle + "】"
        }
        helper?.setText(R.id.tv_text,item?.name)?.setText(R.id.tv_right,cycle)
    }
}
