/*
 * Fills each certificate row from a list item: the text fields, an on-duty badge and expiry labels
 * colored by SpecialOparetionHelper, plus click targets on the row and the edit icon.
 * BaseQuickAdapter calls convert once for each bound row.
 */
package com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.flyco.roundview.RoundTextView
import com.vellevex.project.R
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.SpecialOparetionHelper
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.bean.SpecialOparetionListRsp

class SpecialOparetionListAdapter :
  BaseQuickAdapter<SpecialOparetionListRsp.ListBean, BaseViewHolder>(R.layout.item_special_oparetion_list) {


  override fun convert(helper: BaseViewHolder?, item: SpecialOparetionListRsp.ListBean?) {
    // Each setText returns the holder, so the calls chain; a null holder skips them all.
    helper?.setText(R.id.tv_name, item?.name)?.setText(R.id.tv_expired_value, item?.validity)?.setText(R.id.tv_cer_no, item?.operateNumber)?.setText(R.id.tv_work_type, item?.craft)

    helper?.addOnClickListener(R.id.ll_item)
    helper?.addOnClickListener(R.id.iv_edit)
    val tvInJob = helper?.getView<RoundTextView>(R.id.tv_in_job)
    tvInJob?.text = SpecialOparetionHelper.getStatusText(item?.onDutyInfo)
    val textColor = SpecialOparetionHelper.getStatusColor(item?.onDutyInfo)
    tvInJob?.setTextColor(textColor)
    // The border takes the same color as the badge text.
    tvInJob?.delegate?.setStrokeColor(textColor)

    val tvExpiredTitle = helper?.getView<TextView>(R.id.tv_expired_title)
    val tvExpiredValue = helper?.getView<TextView>(R.id.tv_expired_value)

    // The expiry colors come from the certificate status, while the badge uses onDutyInfo.
    tvExpiredTitle?.setTextColor(SpecialOparetionHelper.getStatusColor(item?.status))
    tvExpiredValue?.setTextColor(SpecialOparetionHelper.getStatusColor(item?.status))

  }
}
