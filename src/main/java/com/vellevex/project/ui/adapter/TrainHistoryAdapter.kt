/*
 * Shows one history entry per row: convert writes time, dept, job and score into
 * item_train_history_list and switches the iv_select icon between two drawables; the list passed
 * in becomes the adapter's data.
 */
package com.vellevex.project.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R

class TrainHistoryAdapter(list: MutableList<TrainHistoryAdapter.TrainHistoryListBean>?) : BaseQuickAdapter<TrainHistoryAdapter.TrainHistoryListBean, BaseViewHolder>(R.layout.item_train_history_list, list) {

    override fun convert(holder: BaseViewHolder?, item: TrainHistoryListBean) {
        holder?.setText(R.id.tv_time, item.time)
                ?.setText(R.id.tv_dept, item.dept)
                ?.setText(R.id.tv_job, item.job)
                ?.setText(R.id.tv_score, item.score)

        val ivSelect = holder?.getView<ImageView>(R.id.iv_select)

        // Comparing with true treats a null selected as unselected, so a bean with selected = null
        // shows train_unselect. Both branches set an image, so a recycled row never keeps the
        // previous item's icon.
        if (item.selected == true) {
            ivSelect?.setImageResource(R.drawable.train_select)
        } else {
            ivSelect?.setImageResource(R.drawable.train_unselect)
        }
    }

    class TrainHistoryListBean {
        var selected: Boolean? = false
        var time: String? = ""
        var dept: String? = ""
        var job: String? = ""
        var score: String? = ""
        var remark: String? = ""
    }
}
