/*
 * A list adapter that shows each diary item's projectName in tv_name of the item layout and starts
 * with no data.
 */
package com.vellevex.project.ui.activity.NewPerformance.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.ui.activity.NewPerformance.bean.ProjectPerformanceEditRsp

class PerformanceGXZDiaryAdapter :
  BaseQuickAdapter<ProjectPerformanceEditRsp.GXZDiaryItem, BaseViewHolder>(R.layout.item_performance_gxz_diary, null) {

  override fun convert(helper: BaseViewHolder?, item: ProjectPerformanceEditRsp.GXZDiaryItem?) {
    // Binding is skipped when there is no holder. A null item sets empty text.
    helper ?: return
    helper.setText(R.id.tv_name, item?.projectName)
  }

}
