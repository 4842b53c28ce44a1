/*
 * Binds each ScopeListRsp.ListBean to an item_scope_list row, filling six text views from the item
 * and tinting only the time text by the item's colour.
 */
package com.vellevex.project.ui.activity.Scope.adapter

import android.graphics.Color
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.ui.activity.Scope.bean.ScopeListRsp

class ScopeListAdapter :
    BaseQuickAdapter<ScopeListRsp.ListBean, BaseViewHolder>(R.layout.item_scope_list, null) {
    /**
     * Category, result and platform show empty text when null; project name, time and price are
     * passed on as they are.
     */
    override fun convert(holder: BaseViewHolder?, bean: ScopeListRsp.ListBean?) {
        holder?.setText(R.id.tv_project_name, bean?.projectName)
            ?.setText(R.id.tv_time, bean?.time)
            ?.setText(R.id.tv_category, bean?.businessName ?: "")
            ?.setText(R.id.tv_result, bean?.resultName ?: "")
            ?.setText(R.id.tv_platform, bean?.platformName ?: "")
            ?.setText(R.id.tv_pre_price, bean?.controlledPriceStr)
        // Gray #666666 stays when colour is null or empty; otherwise the colour string is parsed
        // instead.
        var color = Color.parseColor("#666666")
        if (!TextUtils.isEmpty(bean?.colour)) {
            color = Color.parseColor(bean?.colour!!)
        }
        holder?.setTextColor(R.id.tv_time, color)
    }
}
