/*
 * Binds each pushed message to a list row, setting the title, formatted creation time, read badge
 * and content. It then restyles the content so that the listed words appear bold and in the dark
 * text color.
 */
package com.vellevex.message.ui.adapter

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.base.utils.TimeUtils
import com.vellevex.message.R
import com.vellevex.message.bean.MessageInfo

class MessageAdapter(data:List<MessageInfo.PushMessageLists>): BaseQuickAdapter<MessageInfo.PushMessageLists,BaseViewHolder>(R.layout.item_message_layout,data){
    override fun convert(helper: BaseViewHolder, item: MessageInfo.PushMessageLists) {
        helper.setText(R.id.tv_title,item.title)
            .setText(R.id.tv_notice_date,TimeUtils.format(item.createTime,TimeUtils.dateFormat()))
            .setGone(R.id.tv_isreaded,item.isRead!=1)
            .setText(R.id.tv_simple_content,item.content)
        // The plain setText above runs first on every bind, so a recycled row never keeps spans
        // from a previous item when this returns early.
        if (TextUtils.isEmpty(item.content) || TextUtils.isEmpty(item.boldParms)) return
        // Comma-separated words to show bold and dark where they first occur in the content
        val boldWords =item.boldParms!!.split(",")
        if (boldWords.isNotEmpty()){
            val contentTv = helper.getView<TextView>(R.id.tv_simple_content)
            val string = item.content
            val builder =SpannableStringBuilder(string)
            boldWords.forEach{
                // Empty pieces, such as those between two adjacent commas, are skipped, as are
                // words absent from the content.
                if (!TextUtils.isEmpty(it) && item.content!!.contains(it)){
                    // Only the first match is styled, and matching is case-sensitive. For content
                    // "Pay 5 now" and boldParms "5,now", "5" spans 4 to 5 and "now" spans 6 to 9.
                    val startPos = item.content!!.indexOf(it)
                    val endPos = it.length +startPos
                    val span = ForegroundColorSpan(mContext.resources.getColor(R.color.text_dark))
                    val boldSpan = StyleSpan(Typeface.BOLD)
                    builder.setSpan(span,startPos,endPos,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.setSpan(boldSpan,startPos,endPos,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            contentTv.text =builder
        }
    }
}
