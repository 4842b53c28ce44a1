/*
 * Fills item_train_statistics_course rows from a TrainStatisticsCourseBean: convert finds five
 * SubTextView cells and sets each one's title to the textN of the same number. Unlike the course
 * list adapter, no cell gets a subtitle. The adapter passes null as its initial data.
 */
package com.vellevex.project.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.widget.SubTextView

class TrainStatisticsCourseAdapter : BaseQuickAdapter<TrainStatisticsCourseAdapter.TrainStatisticsCourseBean, BaseViewHolder>(R.layout.item_train_statistics_course, null) {

    override fun convert(holder: BaseViewHolder?, item: TrainStatisticsCourseBean) {
        // Every call uses ?., so a null holder leaves the row unbound rather than throwing.
        val tvText1 = holder?.getView<SubTextView>(R.id.tv_text1)
        val tvText2 = holder?.getView<SubTextView>(R.id.tv_text2)
        val tvText3 = holder?.getView<SubTextView>(R.id.tv_text3)
        val tvText4 = holder?.getView<SubTextView>(R.id.tv_text4)
        val tvText5 = holder?.getView<SubTextView>(R.id.tv_text5)

        tvText1?.setTitleText(item.text1)
        tvText2?.setTitleText(item.text2)
        tvText3?.setTitleText(item.text3)
        tvText4?.setTitleText(item.text4)
        tvText5?.setTitleText(item.text5)
    }

    class TrainStatisticsCourseBean {
        var text1: String? = ""
        var text2: String? = ""
        var text3: String? = ""
        var text4: String? = ""
        var text5: String? = ""
        var extra: String? = ""
    }
}
