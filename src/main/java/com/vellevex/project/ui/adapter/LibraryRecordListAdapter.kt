/*
 * Binds each borrowing record into five text views, in order: user name, mark, start time, end
 * time and date time.
 */
package com.vellevex.project.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.bean.LibraryRecordListRsp

class LibraryRecordListAdapter : BaseQuickAdapter<LibraryRecordListRsp.RecordListBean, BaseViewHolder>(R.layout.item_library_record_list) {

    override fun convert(holder: BaseViewHolder?, bean: LibraryRecordListRsp.RecordListBean?){
        // Fields go into tv_text1 to tv_text5 by position, so a layout that reorders those views
        // reorders the columns. Null values are passed on to setText unchanged.
        holder?.setText(R.id.tv_text1,bean?.userName)
            ?.setText(R.id.tv_text2,bean?.mark)
            ?.setText(R.id.tv_text3,bean?.startTime)
            ?.setText(R.id.tv_text4,bean?.endTime)
            ?.setText(R.id.tv_text5,bean?.dateTime)
    }
}
