/*
 * Binds folder file entries to item_folder rows. Each row shows the file name and an icon chosen
 * by type, and taps on the operate icon go to the adapter's child click listener.
 */
package com.vellevex.buildoperator.honyuplatform.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.buildoperator.honyuplatform.R

class MyFolderAdapter : BaseQuickAdapter<MyFolderAdapter.FolderBean, BaseViewHolder>(R.layout.item_folder, null) {
    override fun convert(helper: BaseViewHolder, item: FolderBean) {
        helper.setText(R.id.fileNameTv, item.name)
            .addOnClickListener(R.id.operateIv)
        // Types must match exactly. Any other string leaves the icon as the layout or a recycled
        // row last set it.
        when(item.type){
            "PDF" -> {
                helper.setImageResource(R.id.fileIcon, R.drawable.file_pdf)
            }
            "WORD" -> {
                helper.setImageResource(R.id.fileIcon, R.drawable.file_word)
            }
            "EXCEL" -> {
                helper.setImageResource(R.id.fileIcon, R.drawable.file_excel)
            }
            "UNKNOWN" -> {
                helper.setImageResource(R.id.fileIcon, R.drawable.file_other)
            }
            else -> { }
        }
    }

    data class FolderBean(val name: String, val path: String, val type: String)

    companion object
}
