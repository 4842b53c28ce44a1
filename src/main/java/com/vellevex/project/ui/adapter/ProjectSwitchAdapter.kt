/*
 * Declares a list adapter for ProjectWorkListRsp.Content rows on BaseQuickAdapter, the base that
 * every adapter in this package extends.
 */
package com.vellevex.project.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.bean.ProjectWorkListRsp

class ProjectSwitchAdapter protected constructor() : BaseQuickAdapter<ProjectWorkListRsp.Content, BaseViewHolder>(0) {
  override fun convert(helper: BaseViewHolder?, item: ProjectWorkListRsp.Content?) {
      TODO("not implemented")
  }

}
