/*
 * Binds book evaluation rows: the comment itself, its praise count and praise icon, and at most
 * one reply beneath it. Display names come from buildShowName and are written back into the beans'
 * show_name fields during binding. Child clicks on the evaluation and star areas are registered so
 * the host's item-child click listener receives them.
 */
package com.vellevex.project.ui.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.bean.LibraryDetailRsp

class LibraryDetailAdapter : BaseQuickAdapter<LibraryDetailRsp.LibraryEvaluteBean, BaseViewHolder>(R.layout.item_library_evalute) {

    override fun convert(holder: BaseViewHolder?, bean: LibraryDetailRsp.LibraryEvaluteBean?){
        // 添加拼接后的名字
        bean?.show_name = buildShowName(bean?.nickname, bean?.replyName)
        // show_name was just filled above. A null praiseNum displays as the text "null", because
        // toString on a nullable value returns that string.
        holder?.setText(R.id.tv_name1,bean?.show_name)
            ?.setText(R.id.tv_time1,bean?.createTime)
            ?.setText(R.id.tv_content1,bean?.content)
            ?.setText(R.id.tv_star,bean?.praiseNum.toString())

        // Only 1 shows the praised icon; 0, null or any other value shows the plain icon.
        if (bean?.isPpraised == 1) {
            holder?.setImageResource(R.id.iv_star,R.drawable.dianzan_1)
        } else {
            holder?.setImageResource(R.id.iv_star,R.drawable.dianzan)
        }

        // 添加拼接后的评论的名字
        val subItem = if (bean?.tCommentInfoVOList?.isNullOrEmpty() != true) bean?.tCommentInfoVOList?.first() else null
        // Only the first element of tCommentInfoVOList is shown. A null or empty list yields null
        // here and hides the reply block.
        if (subItem != null) {
            subItem.show_name = buildShowName(subItem.nickname, subItem.replyName)
            // true makes the reply block visible; it must be reset in both branches because rows
            // are recycled.
            holder?.setGone(R.id.ll_sub_content,true)
            holder?.setText(R.id.tv_name2,subItem.show_name)
                ?.setText(R.id.tv_time2,subItem.createTime)
                ?.setText(R.id.tv_content2,subItem.content)
        } else {
            holder?.setGone(R.id.ll_sub_content,false)
        }
        // Registering these IDs routes taps on them to the adapter's item-child click listener,
        // not to the item click.
        holder?.addOnClickListener(R.id.ll_evalute)
        holder?.addOnClickListener(R.id.ll_star)
    }

    // 构造拼接后的名字
    private fun buildShowName(nickname: String?, replyName: String?): String {
        // Example: nickname "A" with replyName "B" gives "A对B评论：". With a null or empty replyName
        // it gives "A对此书评论：". A null nickname appears as "null".
        return "${nickname}对${if (TextUtils.isEmpty(replyName)) "此书" else replyName}评论："
    }
}
