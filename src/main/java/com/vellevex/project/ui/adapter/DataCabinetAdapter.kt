/*
 * Shows data-cabinet menu entries as a name plus an icon picked from the entry's type code. Rows
 * are bound only from the DataBean fields, with no extra state in the adapter. Any type code not
 * matched here shares the ic_data_cabinet_completed icon with k4, so new codes still get an image.
 */
package com.vellevex.project.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.bean.DataCabinetMenuRsp

class DataCabinetAdapter : BaseQuickAdapter<DataCabinetMenuRsp.DataBean, BaseViewHolder>(R.layout.item_data_cabinet) {
    /**
     * Both parameters are non-null Kotlin types, so a null holder or item passed in from the Java
     * base class throws before any binding.
     */
    override fun convert(helper: BaseViewHolder, item: DataCabinetMenuRsp.DataBean) {
        helper.setText(R.id.mWorkTypeTv, item.name)
        val imageView = helper.getView<ImageView>(R.id.mWorkTypeIv)
        // Matches the exact type string, case-sensitive and with no trimming; a null type or any
        // unlisted code falls through to else and shows the same icon as k4.
        when (item.type) {
            "k100" -> imageView.setImageResource(R.drawable.ic_licensing)
            "k201" -> imageView.setImageResource(R.drawable.employee_apply)
            "k7" -> imageView.setImageResource(R.drawable.ic_data_cabinet_picture)
            "k8" -> imageView.setImageResource(R.drawable.ic_data_cabinet_invoicing)
            "k9" -> imageView.setImageResource(R.drawable.ic_data_cabinet_receivable)
            "k10" -> imageView.setImageResource(R.drawable.collect_money)
            "k90" -> imageView.setImageResource(R.drawable.ic_data_cabinet_divice_apply)
            "k200" -> imageView.setImageResource(R.drawable.special_oparetion)
            "k1" -> imageView.setImageResource(R.drawable.ic_data_cabinet_notice)
            "k2" -> imageView.setImageResource(R.drawable.ic_data_cabinet_contract)
            "k3" -> imageView.setImageResource(R.drawable.ic_data_cabinet_start)
            "k4" -> imageView.setImageResource(R.drawable.ic_data_cabinet_completed)
            "k5" -> imageView.setImageResource(R.drawable.ic_data_cabinet_award)
            "k6" -> imageView.setImageResource(R.drawable.ic_data_cabinet_record)
            "j1" -> imageView.setImageResource(R.drawable.ic_over_see_htsk)
            "j2" -> imageView.setImageResource(R.drawable.ic_over_see_jdkp)
            "j3" -> imageView.setImageResource(R.drawable.ic_over_see_jsjd)
            "k202" -> imageView.setImageResource(R.drawable.ic_hntsj)
            "k203" -> imageView.setImageResource(R.drawable.ic_sjsj)
            "k204" -> imageView.setImageResource(R.drawable.ic_gj)
            "k205" -> imageView.setImageResource(R.drawable.ic_gjjt)
            "k206" -> imageView.setImageResource(R.drawable.ic_jxpd)
            "k207" -> imageView.setImageResource(R.drawable.ic_jdys)
            else -> imageView.setImageResource(R.drawable.ic_data_cabinet_completed)
        }
    }


}
