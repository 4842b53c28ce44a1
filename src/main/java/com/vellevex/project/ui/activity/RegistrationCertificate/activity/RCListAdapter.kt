/*
 * Binds each registration item to item_rc_list, writing nickName, endDate, registerType and zy
 * into the name, time, category and major text views.
 */
package com.vellevex.project.ui.activity.RegistrationCertificate.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.ui.activity.RegistrationCertificate.bean.RCListRsp

class RCListAdapter : BaseQuickAdapter<RCListRsp.ListItem, BaseViewHolder>(R.layout.item_rc_list) {
    override fun convert(helper: BaseViewHolder?, item: RCListRsp.ListItem?) {
        helper?.setText(R.id.name, item?.nickName)?.setText(R.id.tv_time, item?.endDate)
                ?.setText(R.id.tv_category, item?.registerType)?.setText(R.id.tv_major,item?.zy)
    }
}
