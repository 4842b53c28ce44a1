/*
 * Fills five SubTextView columns in each row from a TrainCourseDetailBean. All five switch to
 * title style 1 when the bean is highlighted and to style 0 otherwise.
 */
package com.vellevex.project.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.widget.SubTextView

class TrainCourseDetailAdapter(list: List<TrainCourseDetailAdapter.TrainCourseDetailBean>?): BaseQuickAdapter<TrainCourseDetailAdapter.TrainCourseDetailBean,BaseViewHolder>(R.layout.item_train_course_detail,list) {

    /**
     * holder is nullable here, and every view access goes through a safe call, so a null holder
     * leaves the row untouched.
     */
    override fun convert(holder: BaseViewHolder?, item: TrainCourseDetailBean) {
        val text1:SubTextView? = holder?.getView(R.id.tv_text1)
        val text2:SubTextView? = holder?.getView(R.id.tv_text2)
        val text3:SubTextView? = holder?.getView(R.id.tv_text3)
        val text4:SubTextView? = holder?.getView(R.id.tv_text4)
        val text5:SubTextView? = holder?.getView(R.id.tv_text5)

        // Example: a bean with highlighted set to true gives style 1 on all five columns.
        val titleStyle = if (item.highlighted) 1 else 0

        text1?.setTitleStyle(titleStyle)
        text2?.setTitleStyle(titleStyle)
        text3?.setTitleStyle(titleStyle)
        text4?.setTitleStyle(titleStyle)
        text5?.setTitleStyle(titleStyle)

        text1?.setTitleText(item.text1)
        text2?.setTitleText(item.text2)
        text3?.setTitleText(item.text3)
        text4?.setTitleText(item.text4)
        text5?.setTitleText(item.text5)
    }

    /**
     * Mutable row model with empty-string defaults, so unset columns show blank text. text6 is not
     * read by convert.
     */
    class TrainCourseDetailBean{
        var highlighted: Boolean = false
        var text1: String = ""
        var text2: String = ""
        var text3: String = ""
        var text4: String = ""
        var text5: String = ""
        var text6: String = ""
    }
}
