/*
 * Lists uploaded data-cabinet pictures, labelling each row with its formatted upload time and
 * loading the stored path as a thumbnail.
 */
package com.vellevex.project.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.base.utils.TimeUtils
import com.vellevex.project.R
import com.vellevex.project.bean.DataCabinetPictureListRsp
import com.vellevex.project.utils.ShowImageUtils

/**
 * 描  述：数据图片上传列表
 */
class DataCabinetPictureaListAdapter :
    BaseQuickAdapter<DataCabinetPictureListRsp.Content, BaseViewHolder>(R.layout.item_data_cabinet_picture_list, null) {

    override fun convert(helper: BaseViewHolder, item: DataCabinetPictureListRsp.Content) {
        // createTime is formatted with TimeUtils' default date pattern and then the suffix " 上传"
        // is added, so every label is a date followed by that word.
        helper.setText(R.id.tv_name, TimeUtils.formatTime(item.createTime, TimeUtils.defaultDatePattern()) + " 上传")
        val imageView = helper.getView<ImageView>(R.id.iv_image)
        // A null path is passed on as an empty string, so the loader always gets a non-null
        // argument.
        ShowImageUtils.loadThumbnail(mContext, imageView, item.path ?: "")
    }

}
