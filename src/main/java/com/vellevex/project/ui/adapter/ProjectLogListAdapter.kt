/*
 * Fills each log row with the entry's logTitle as the title and its varName as the content;
 * setText returns the holder, so the two calls chain.
 */
package com.vellevex.project.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.bean.LogListRsp

class ProjectLogListAdapter(data: MutableList<LogListRsp.Content>) : BaseQuickAdapter<LogListRsp.Content, BaseViewHolder>(R.layout.item_project_log_list, data) {

  override fun convert(helper: BaseViewHolder, item: LogListRsp.Content) {
    helper.run {
      setText(R.id.tv_title, item.logTitle)
          .setText(R.id.tv_content, item.varName)
    }
  }
}
