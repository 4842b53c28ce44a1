/*
 * Shows a flat list of categories as rounded text chips. The chip whose metadataValue equals the
 * selected value gets a red background with white text, and every other chip gets the default
 * colours. Setting a new value redraws all chips.
 */
package com.vellevex.project.ui.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.flyco.roundview.RoundTextView
import com.flyco.roundview.RoundViewDelegate
import com.vellevex.project.R
import com.vellevex.project.bean.CategoryRsp

class Category2Adapter(list: List<CategoryRsp>?) : BaseQuickAdapter<CategoryRsp, BaseViewHolder>(R.layout.item_category_child, list) {
    private var selectedMetaValue: String = ""
    override fun convert(helper: BaseViewHolder, item: CategoryRsp) {
        helper.setText(R.id.flow_text, item.name)
        var flowText = helper.getView<RoundTextView>(R.id.flow_text)
        var rvDelegate: RoundViewDelegate = flowText.delegate
        // Matches on metadataValue rather than id. Both branches set the colours, because a
        // recycled chip would otherwise keep its old highlight.
        if (!TextUtils.isEmpty(selectedMetaValue) && selectedMetaValue == item.metadataValue) {
            rvDelegate.setBackgroundColor(mContext.resources.getColor(R.color.common_red))
            flowText.setTextColor(mContext.resources.getColor(R.color.white))
        } else {
            rvDelegate.setBackgroundColor(mContext.resources.getColor(R.color.colorCategoryItem))
            flowText.setTextColor(mContext.resources.getColor(R.color.text_light_dark))
        }
    }

    fun setSelectedMetaValue(metaValue: String) {
        this.selectedMetaValue = metaValue
        // Redraws every item so that only the newly matching chip is highlighted.
        notifyDataSetChanged()
    }
}
