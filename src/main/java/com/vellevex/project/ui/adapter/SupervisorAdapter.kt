/*
 * Binds supervisor entries (name, phone, post) to rows. The remove and stick buttons are
 * registered as child-click targets, so the owning screen handles them through its child-click
 * listener.
 */
package com.vellevex.project.ui.adapter

import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.bean.SupervisoManageRsp

class SupervisorAdapter(data: MutableList<SupervisoManageRsp.Content>)
    : BaseQuickAdapter<SupervisoManageRsp.Content, BaseViewHolder>(R.layout.item_supervisor_layout,data) {

    /**
     * Glide request options: a 480x480 target size, the portrait placeholder, high priority and no
     * disk caching, built once per adapter.
     */
    private val requestOptions :RequestOptions = RequestOptions()
        .override(480,480)
        .placeholder(R.drawable.ic_supervisor_portrait)
        .priority(Priority.HIGH)
        .diskCacheStrategy(DiskCacheStrategy.NONE)

    override fun convert(helper: BaseViewHolder, item: SupervisoManageRsp.Content) {
        helper.setText(R.id.mNameTv,item.name)
            .setText(R.id.mPhoneTv,item.tel)
            .setText(R.id.mDutyTv,item.postName)
            .addOnClickListener(R.id.mRemove)
            .addOnClickListener(R.id.mStick)
    }
}
