/*
 * Binds each file to a row showing its name and an optional delete icon, whose clicks go to the
 * adapter's child click listener. An uploader name and an upload time are each shown only when
 * non-empty.
 */
package com.vellevex.project.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.bean.FileBean

class FileAdapter :
    BaseQuickAdapter<FileBean, BaseViewHolder>(R.layout.item_file) {
    override fun convert(helper: BaseViewHolder, item: FileBean) {
        helper.setText(R.id.tv_name, item.name)
        helper.setVisible(R.id.iv_delete, item.showDelete)
        helper.addOnClickListener(R.id.iv_delete)
        // Here setGone shows the view when its argument is true and removes it otherwise, so a
        // null or empty name leaves the row without that line.
        helper.setGone(R.id.tv_upload_name, !item.uploadName.isNullOrEmpty())
        if (!item.uploadName.isNullOrEmpty()) {
            helper.setText(R.id.tv_upload_name, item.uploadName)
            helper.setGone(R.id.tv_upload_name, true)
        }
        helper.setGone(R.id.tv_upload_time, !item.uploadTime.isNullOrEmpty())
        if (!item.uploadTime.isNullOrEmpty()) {
            helper.setText(R.id.tv_upload_time, item.uploadTime)

            helper.setGone(R.id.tv_upload_time, true)
        }
    }
}
