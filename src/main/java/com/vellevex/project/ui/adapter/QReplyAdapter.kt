/*
 * Renders each reply with its time, content, reporter name and reporter time, a state icon with
 * its label, and a nested three-column grid of its images. Every bind builds a new grid adapter
 * from the comma-separated images string. Tapping a picture opens the photo viewer route with the
 * tapped index and the whole path list.
 */
package com.vellevex.project.ui.adapter

import android.support.v7.widget.OrientationHelper
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.base.widgets.rcview.RCImageView
import com.vellevex.project.R
import com.vellevex.project.bean.ReplyInfo
import com.luck.picture.lib.manager.FullyGridLayoutManager

class QReplyAdapter : BaseQuickAdapter<ReplyInfo, BaseViewHolder>(R.layout.item_reply_layout, null) {

    override fun convert(helper: BaseViewHolder, item: ReplyInfo) {
        helper.setText(R.id.mTimeTv, item.time)
        helper.setText(R.id.mReplyContentTv, item.content)
        helper.setText(R.id.tv_report_name, item.reportName)
        helper.setText(R.id.tv_report_time, item.reportTime)
        // The status is matched on its leading character, in the order 4, 3, 1, 2. Other
        // statuses clear mStateIv and mStateTv in this bind.
        when {
            item.status?.startsWith("4") == true -> {
                helper.getView<RCImageView>(R.id.mStateIv).setImageResource(R.drawable.ic_question_success)
                helper.setText(R.id.mStateTv, "合格")
            }
            item.status?.startsWith("3") == true -> {
                helper.getView<RCImageView>(R.id.mStateIv).setImageResource(R.drawable.ic_question_failed)
                helper.setText(R.id.mStateTv, "不合格")
            }
            item.status?.startsWith("1") == true -> {
                helper.getView<RCImageView>(R.id.mStateIv).setImageResource(R.drawable.ic_question_doing)
                helper.setText(R.id.mStateTv, "整改中")
            }
            item.status?.startsWith("2") == true -> {
                helper.getView<RCImageView>(R.id.mStateIv).setImageResource(R.drawable.ic_question_redo)
                helper.setText(R.id.mStateTv, "继续整改")
            }
            else -> {
                helper.getView<RCImageView>(R.id.mStateIv).setImageDrawable(null)
                helper.setText(R.id.mStateTv, "")
            }
        }
        val recyclerView = helper.getView<RecyclerView>(R.id.mReplyPicRv)
        // A new layout manager and a new grid adapter are set on every bind, so a recycled row
        // never shows the previous reply's pictures or click target.
        recyclerView.layoutManager = FullyGridLayoutManager(mContext, 3, OrientationHelper.VERTICAL, false)
        val adapter = MyImageGridAdapter()
        recyclerView.adapter = adapter
        // The lambda's adapter parameter shadows the local one, and its data is read only when a
        // picture is tapped. So the viewer receives the list set by setNewData below, even though
        // the listener is attached first, and position indexes that same list.
        adapter.setOnItemClickListener { adapter, view, position ->
            ARouter.getInstance()
                .build("/projectCenter/PhotoView")
                .withInt("INTENT_START_PHOTO_POSITION", position)
                .withStringArrayList("INTENT_START_PHOTO_PATH", adapter?.data as ArrayList<String>?)
                .navigation()
        }
        val images = item.images
        val list = ArrayList<String>()
        // Splits on commas and drops empty pieces: "a.jpg,,b.jpg," gives [a.jpg, b.jpg], and a
        // null images value gives an empty grid.
        images?.split(",")?.forEach {
            if (!TextUtils.isEmpty(it)) {
                list.add(it)
            }
        }
        adapter.setNewData(list)
    }
}
