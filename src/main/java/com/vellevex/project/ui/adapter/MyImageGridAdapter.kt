/*
 * Shows each string in the list as a thumbnail in one grid cell by handing it to
 * ShowImageUtils.loadThumbnail. The adapter is created with no data.
 */
package com.vellevex.project.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.utils.ShowImageUtils

class MyImageGridAdapter() : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_project_detail_image, null) {

    override fun convert(helper: BaseViewHolder, item: String) {
        ShowImageUtils.loadThumbnail(mContext,helper.getView(R.id.iv_image), item)
    }
}
