/*
 * Binds console entries, each with an icon loaded from imageUrl, a name and an unread-count badge.
 * The badge is hidden unless unreadCount is positive, and is shown with that count otherwise.
 * unreadCount is a mutable field on ConsoleBean, so a caller can change it and rebind the item to
 * update the badge.
 */
package com.vellevex.project.ui.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.flyco.tablayout.utils.UnreadMsgUtils
import com.flyco.tablayout.widget.MsgView
import com.vellevex.project.R
import com.vellevex.project.utils.ShowImageUtils

/**
 * 控制台
 */
class ConsoleAdapter : BaseQuickAdapter<ConsoleAdapter.ConsoleBean, BaseViewHolder>(R.layout.item_console) {

    override fun convert(helper: BaseViewHolder, item: ConsoleBean) {
        val mWorkTypeIv: ImageView = helper.getView(R.id.mWorkTypeIv)
        ShowImageUtils.loadImageWithError(mContext, mWorkTypeIv, item.imageUrl
                ?: "", R.drawable.ic_purchase)
        helper.setText(R.id.mWorkTypeTv, item.name)
        // Zero and negative counts both hide the badge; in this view holder, setGone with false
        // hides the view and true shows it.
        if (item.unreadCount <= 0) {
            helper.setGone(R.id.mv_msg, false)
        } else {
            helper.setGone(R.id.mv_msg, true)
            // The mv_msg view is cast to MsgView, so the layout must declare it with that type.
            UnreadMsgUtils.show(helper.getView<View>(R.id.mv_msg) as MsgView, item.unreadCount)
        }
    }


    /**
     * 控制台
     */
    class ConsoleBean(val name: String, private val code: Int, val type: String, val imageUrl: String?) {
        //未读数
        var unreadCount: Int = 0

    }
}
