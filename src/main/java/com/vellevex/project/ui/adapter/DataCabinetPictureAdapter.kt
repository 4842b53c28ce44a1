/*
 * Shows pictures as a name with a thumbnail, built from PictureBean values that the adapter gets
 * from outside.
 */
package com.vellevex.project.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.utils.ShowImageUtils

class DataCabinetPictureAdapter :
    BaseQuickAdapter<DataCabinetPictureAdapter.PictureBean, BaseViewHolder>(R.layout.item_data_cabinet_picture, null) {

    override fun convert(helper: BaseViewHolder, item: PictureBean) {
        helper.setText(R.id.tv_name, item.name)
        val imageView = helper.getView<ImageView>(R.id.iv_image)
        // Thumbnail loading goes to ShowImageUtils with the adapter's mContext and the image
        // string as given.
        ShowImageUtils.loadThumbnail(mContext, imageView, item.image)
    }

    /**
     * image is a var, so a bean's picture can be swapped in place while the name and workType stay
     * fixed.
     */
    data class PictureBean(var image: String, val name: String, val workType: String)
}
