/*
 * Fills each row of item_train_course_list from a TrainCourseListBean: convert finds five
 * SubTextView cells, gives each the textN of the same number as its title, and gives tv_text2 a
 * subtitle from subText2. The adapter passes null as its initial data, so rows arrive through the
 * library's data calls.
 */
package com.vellevex.project.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.widget.SubTextView

class TrainCourseListAdapter : BaseQuickAdapter<TrainCourseListAdapter.TrainCourseListBean, BaseViewHolder>(R.layout.item_train_course_list, null) {

    override fun convert(holder: BaseViewHolder?, item: TrainCourseListBean) {
        // All lookups and setters use ?., so a null holder makes convert do nothing instead of
        // throwing.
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
        tvText2?.setSubTitleText(item.subText2)
    }

    class TrainCourseListBean {
        var order: Int = 0
        var text1: String? = ""
        var text2: String? = ""
        var subText2: String? = ""
        var text3: String? = ""
        var text4: String? = ""
        var text5: String? = ""
        var extra: String? = ""
    }
}
