/*
 * Shows CooperationUserListRsp users with name, phone and title name, plus a check image that
 * follows each user's selected flag.
 */
package com.vellevex.project.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.bean.CooperationUserListRsp

class CooperationUserListAdapter :
    BaseQuickAdapter<CooperationUserListRsp.UserBean, BaseViewHolder>(R.layout.item_cooperation_user_list, null) {


    override fun convert(helper: BaseViewHolder?, item: CooperationUserListRsp.UserBean?) {
        helper?.setText(R.id.tv_name, item?.name)?.setText(R.id.tv_phone, item?.tel)
            ?.setText(R.id.tv_job, item?.titleName)

        // Comparing to true treats a null item or null selected as not selected, so those rows
        // show yj_normal.
        helper?.setImageResource(
            R.id.iv_image,
            if (item?.selected == true) R.drawable.yj_selected else R.drawable.yj_normal
        )
    }


}
