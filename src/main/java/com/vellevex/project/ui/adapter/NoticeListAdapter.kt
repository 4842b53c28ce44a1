/*
 * Binds a notice's title, time and content text, and takes the left image and the title colour
 * from the bean's own leftImage and titleColor methods.
 */
package com.vellevex.project.ui.adapter

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.bean.NoticeListRsp

class NoticeListAdapter : BaseQuickAdapter<NoticeListRsp.NoticeListBean, BaseViewHolder>(R.layout.item_notice_list) {

    override fun convert(holder: BaseViewHolder?, bean: NoticeListRsp.NoticeListBean?) {
        holder?.setText(R.id.tv_title, bean?.title)?.setText(R.id.tv_time, bean?.time)?.setText(R.id.tv_sub_title, bean?.contentText)
        holder?.setImageResource(R.id.iv_left, bean!!.leftImage())
        // The bean must be non-null, and titleColor must return a colour string that
        // Color.parseColor accepts, or this line throws.
        holder?.setTextColor(R.id.tv_title, Color.parseColor(bean!!.titleColor()))
    }

}
