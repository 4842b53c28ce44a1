/*
 * Binds video list entries to rows of item_function_list. Each row's name, category and upload
 * time text views are filled from one FunctionVideoListRsp.ListItem.
 */
package com.vellevex.project.ui.activity.FunctionVideo.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.ui.activity.FunctionVideo.bean.FunctionVideoListRsp

class FunctionVideoListAdapter : BaseQuickAdapter<FunctionVideoListRsp.ListItem, BaseViewHolder>(R.layout.item_function_list,null){

    override fun convert(helper: BaseViewHolder?, item: FunctionVideoListRsp.ListItem?) {
        // A null helper skips all binding, and a null item or field passes null text to each view.
        helper?.setText(R.id.tv_video_name, item?.vidoName)?.setText(R.id.tv_category, item?.type)
            ?.setText(R.id.tv_time, item?.uploadTime)
    }

}
