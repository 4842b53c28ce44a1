/*
 * Binds training or exam records into item_train_list. convert writes the nine text values, then
 * lets isTrain choose one of two fixed label sets for tv_title1 to tv_title7, so one layout serves
 * both record kinds. Last, it colours the first three value cells from the bean. Nothing runs when
 * holder is null.
 */
package com.vellevex.project.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R

class TrainListAdapter(list: MutableList<TrainListAdapter.TrainListBean>?) : BaseQuickAdapter<TrainListAdapter.TrainListBean, BaseViewHolder>(R.layout.item_train_list, list) {

    override fun convert(holder: BaseViewHolder?, item: TrainListBean) {
        if (holder != null) {
            holder.setText(R.id.tv_text1, item.text1)
                    .setText(R.id.tv_text2, item.text2)
                    .setText(R.id.tv_text3, item.text3)
                    .setText(R.id.tv_text4, item.text4)
                    .setText(R.id.tv_text5, item.text5)
                    .setText(R.id.tv_text6, item.text6)
                    .setText(R.id.tv_text7, item.text7)
                    .setText(R.id.tv_title, item.title)
                    .setText(R.id.tv_status, item.status)
            // With isTrain true the labels read credits, training method, study status, start
            // time, end time, training location and completion time; each label sits beside the
            // tv_textN of the same number.
            if (item.isTrain) {
                holder.setText(R.id.tv_title1, "学分")
                        .setText(R.id.tv_title2, "培训方式")
                        .setText(R.id.tv_title3, "学习状态")
                        .setText(R.id.tv_title4, "开始时间")
                        .setText(R.id.tv_title5, "结束时间")
                        .setText(R.id.tv_title6, "培训地点")
                        .setText(R.id.tv_title7, "完成时间")
            } else {
                // Exam labels read composite score, total paper score, pass line, paper type, exam
                // time, exam form and exam location. Both branches set all seven titles, so a
                // recycled row never keeps labels from the other kind.
                holder.setText(R.id.tv_title1, "综合得分")
                        .setText(R.id.tv_title2, "卷面总分")
                        .setText(R.id.tv_title3, "合格线")
                        .setText(R.id.tv_title4, "试卷类型")
                        .setText(R.id.tv_title5, "考试时间")
                        .setText(R.id.tv_title6, "考试形式")
                        .setText(R.id.tv_title7, "考试地点")
            }
            val tv1 = holder.getView<TextView>(R.id.tv_text1)
            val tv2 = holder.getView<TextView>(R.id.tv_text2)
            val tv3 = holder.getView<TextView>(R.id.tv_text3)
            // setTextColor takes a colour value, so text1_color to text3_color must be resolved
            // ARGB ints, not R.color ids; cells 4 to 7 keep the layout's colour.
            tv1.setTextColor(item.text1_color)
            tv2.setTextColor(item.text2_color)
            tv3.setTextColor(item.text3_color)
        }
    }

    data class TrainListBean(
            val title: String?,
            val status: String?,
            val text1: String?,
            val text2: String?,
            val text3: String?,
            val text4: String?,
            val text5: String?,
            val text6: String?,
            val text7: String?,
            val text1_color: Int,
            val text2_color: Int,
            val text3_color: Int,
            val isTrain: Boolean
    )
}
