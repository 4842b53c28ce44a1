/*
 * Renders MetaValueRsp options as rounded chips labelled by name, with isCheck choosing the
 * colors.
 */
package com.vellevex.project.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.flyco.roundview.RoundTextView
import com.vellevex.project.R
import com.vellevex.project.bean.MetaValueRsp

class ProjectQueryAdapter : BaseQuickAdapter<MetaValueRsp, BaseViewHolder>(R.layout.item_project_query, null) {

  override fun convert(helper: BaseViewHolder, item: MetaValueRsp) {
    helper.setText(R.id.flow_text, item.name)
    val tvItem = helper.getView<RoundTextView>(R.id.flow_text)
    // Both branches set the text and background colors, so a recycled chip never keeps a color
    // from its earlier item; the background goes through the RoundTextView delegate.
    if (item.isCheck) {
      tvItem.setTextColor(mContext.resources.getColor(R.color.white))
      tvItem.delegate.setBackgroundColor(mContext.resources.getColor(R.color.common_red))
    } else {
      tvItem.setTextColor(mContext.resources.getColor(R.color.text_light_dark))
      tvItem.delegate.setBackgroundColor(mContext.resources.getColor(R.color.colorCategoryItem))
    }
  }

}
