/*
 * Shows each certificate link as an image, loading its linkUrl into the row's image view with
 * R.color.grey_300 passed as the error resource; items are supplied through the base adapter after
 * construction.
 */
package com.vellevex.project.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.bean.CertificateRsp
import com.vellevex.project.utils.ShowImageUtils

class CertificateAdapter : BaseQuickAdapter<CertificateRsp.CertificateBean.LinkInfoBean, BaseViewHolder>(R.layout.item_project_detail_image) {
    override fun convert(helper: BaseViewHolder, item: CertificateRsp.CertificateBean.LinkInfoBean) {
        // A null linkUrl is replaced by an empty string, so the loader always receives a non-null
        // value.
        ShowImageUtils.loadImageWithError(mContext, helper.getView<ImageView>(R.id.iv_image), item.linkUrl ?: "", R.color.grey_300)
    }
}
