/*
 * Binds each book to a list row showing its name, total copies and available stock.
 */
package com.vellevex.project.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.bean.LibraryListRsp

class LibraryListAdapter : BaseQuickAdapter<LibraryListRsp.LibraryListBean, BaseViewHolder>(R.layout.item_library_list) {

    override fun convert(holder: BaseViewHolder?, bean: LibraryListRsp.LibraryListBean?){
        // If count or ableCount is null, the templates show "null", for example "共null本".
        holder?.setText(R.id.tv_name,bean?.bookName)
            ?.setText(R.id.tv_total,"共${bean?.count}本")
            ?.setText(R.id.tv_stock,"库存${bean?.ableCount}本")
    }
}
