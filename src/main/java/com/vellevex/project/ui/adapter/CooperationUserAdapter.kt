/*
 * Lists CooperationUserListRsp users by name, each row with a delete icon whose taps go to the
 * adapter's listener.
 */
package com.vellevex.project.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.bean.CooperationUserListRsp

class CooperationUserAdapter : BaseQuickAdapter<CooperationUserListRsp.UserBean, BaseViewHolder>(R.layout.item_cooperation_user, null){


    override fun convert(helper: BaseViewHolder?, item: CooperationUserListRsp.UserBean?) {
        helper?.setText(R.id.tv_name,item?.name)

        // Registers iv_delete so its taps reach the adapter's item-child click listener instead of
        // the row click.
        helper?.addOnClickListener(R.id.iv_delete)
    }

}
