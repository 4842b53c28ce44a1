/*
 * Shows each keyword string as a rounded tag. The background colour, a corner radius of 4 and the
 * text colour are set through the RoundTextView and its delegate on every bind, not taken from the
 * layout.
 */
package com.vellevex.project.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.flyco.roundview.RoundTextView
import com.vellevex.project.R

class SearchKeywordAdapter: BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_category_child,null) {
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.flow_text, item)
        val roundTextView = helper.getView<RoundTextView>(R.id.flow_text)
        val delegate = roundTextView.delegate
        delegate.setBackgroundColor(mContext.resources.getColor(R.color.colorCategoryItem))
        delegate.setCornerRadius(4)
        roundTextView.setTextColor(mContext.resources.getColor(R.color.text_light_dark))
    }
}
