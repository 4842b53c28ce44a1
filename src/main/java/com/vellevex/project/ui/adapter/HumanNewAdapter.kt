/*
 * Shows each HumanNewBean as a row of four text fields, and removes the fourth from the layout
 * when the bean's visible flag is false. Only the four texts and the flag reach the row; the bean
 * is a plain holder filled through its setters.
 */
package com.vellevex.project.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R

class HumanNewAdapter : BaseQuickAdapter<HumanNewAdapter.HumanNewBean,BaseViewHolder>(R.layout.item_human_new) {



    override fun convert(holder: BaseViewHolder?, bean: HumanNewBean?) {
       holder?.setText(R.id.tv_text1,bean?.getText1())
           ?.setText(R.id.tv_text2,bean?.getText2())
           ?.setText(R.id.tv_text3,bean?.getText3())
           ?.setText(R.id.tv_text4,bean?.getText4())
        // The bean must be non-null at this point, because the visibility line forces it. When
        // visible is false the fourth text is gone and takes no space.
        holder?.setGone(R.id.tv_text4,bean!!.getVisible())
    }



    class HumanNewBean{
        /**
         * This defaults to true, so the fourth text shows unless a caller turns it off.
         */
        @JvmField var visible = true
        @JvmField var title: String? = ""
        @JvmField var text1: String? = ""
        @JvmField var text2: String? = ""
        @JvmField var text3: String? = ""
        @JvmField var text4: String? = ""
        @JvmField var remark: String? = ""

        fun getVisible(): Boolean {
            return visible
        }

        fun getText1() = text1
        fun getText2() = text2
        fun getText3() = text3
        fun getText4() = text4
        fun getTitle() = title

        fun setVisible(value: Boolean) {
            visible = value
        }
        fun setText1(value: String?) {
            text1 = value
        }
        fun setText2(value: String?) {
            text2 = value
        }
        fun setText3(value: String?) {
            text3 = value
        }
        fun setText4(value: String?) {
            text4 = value
        }
        fun setTitle(value: String?) {
            title = value
        }
        fun setRemark(value: String?) {
            remark = value
        }
    }
}
