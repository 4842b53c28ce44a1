/*
 * Draws a row of choice buttons: a selected choice has white text on red, and an unselected one
 * has dark text on the category colour.
 */
package com.vellevex.project.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.flyco.roundview.RoundTextView
import com.vellevex.project.R

class ApprovalMutableChoiceAdapter :  BaseQuickAdapter<ApprovalMutableChoiceAdapter.ChoiceBean, BaseViewHolder>(R.layout.item_approvel_mutable_choice_btn,null){

    override fun convert(helper: BaseViewHolder,  item:ChoiceBean) {
        helper.setText(R.id.flow_text,item.text)
        val flowtext = helper.getView<RoundTextView>(R.id.flow_text)
        // The width is set to 30 pixels on every bind.
        flowtext.width = 30
        if (item.selected){
            flowtext.setTextColor(mContext.resources.getColor(R.color.white))
            val delegate = flowtext.delegate
            delegate.setBackgroundColor(mContext.resources.getColor(R.color.common_red))
        }else{
            flowtext.setTextColor(mContext.resources.getColor(R.color.text_light_dark))
            val delegate = flowtext.delegate
            delegate.setBackgroundColor(mContext.resources.getColor(R.color.colorCategoryItem))
        }
    }

    /**
     * The adapter reads only text and selected; value is kept for the code that uses the choices.
     */
    class ChoiceBean {
        var value: String = ""
        var text: String = ""
        var selected: Boolean = false
    }
}
