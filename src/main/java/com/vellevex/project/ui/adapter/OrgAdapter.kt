/*
 * Lists organisations by name, with a marker image shown only on the primary one.
 */
package com.vellevex.project.ui.adapter

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.bean.OrgRsp

class OrgAdapter : BaseQuickAdapter<OrgRsp, BaseViewHolder>(R.layout.cell_project_switch) {


    override fun convert(helper: BaseViewHolder, item: OrgRsp) {
        helper.setText(R.id.txt_content, item.orgName)
        val orgItem = helper.getView<ImageView>(R.id.img_get)
        // Only an isPrimary of exactly 1 shows the marker. Visibility is set on every bind, so a
        // reused row never keeps the previous organisation's state.
        if (item.isPrimary == 1){
            orgItem.visibility = View.VISIBLE
        }else{
            orgItem.visibility = View.GONE
        }
    }


}
