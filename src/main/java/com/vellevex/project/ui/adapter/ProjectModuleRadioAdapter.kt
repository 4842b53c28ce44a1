/*
 * Shows each ModuleSelectOption's title beside a radio image: yj_selected when select is true, and
 * yj_normal otherwise, including for a null option.
 */
package com.vellevex.project.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.tools.ProjectModuleTool

class ProjectModuleRadioAdapter : BaseQuickAdapter<ProjectModuleTool.ModuleSelectOption, BaseViewHolder>(R.layout.item_project_module_radio, null) {

  override fun convert(holder: BaseViewHolder?, option: ProjectModuleTool.ModuleSelectOption?) {

    holder?.setText(R.id.tv_right_text, option?.title)

    holder?.setImageResource(R.id.iv_image, if (option?.select == true) R.drawable.yj_selected else R.drawable.yj_normal)
  }
}
