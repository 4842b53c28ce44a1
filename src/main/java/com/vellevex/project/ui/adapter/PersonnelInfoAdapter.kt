/*
 * Binds link rows that show each link's text, tinted with one shared colour string that applies to
 * every row.
 */
package com.vellevex.project.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.bean.PersonnelInfoRsp

class PersonnelInfoAdapter
    : BaseQuickAdapter<PersonnelInfoRsp.PersonInfo.LinkInfo, BaseViewHolder>(R.layout.item_personnel_info3) {

    @JvmField var color: String? = null

    override fun convert(helper: BaseViewHolder, item: PersonnelInfoRsp.PersonInfo.LinkInfo) {
        helper.setText(R.id.tv_name, item.linkText)
        color?.takeIf { it.isNotEmpty() }?.let { helper.setTextColor(R.id.tv_name, Color.parseColor(it)) }
    }

    // Rebinds all rows so the new colour shows at once; the string must be a format that
    // Color.parseColor accepts, or binding throws, and an empty string leaves the text colour
    // untouched.
    fun setColor(color: String) {
        this.color = color
        notifyDataSetChanged()
    }
}
