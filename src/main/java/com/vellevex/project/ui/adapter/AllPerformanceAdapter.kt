/*
 * Binds one performance row of five columns, copying bean fields text1 to text5 into the matching
 * TextViews, with a null field shown as blank.
 */
package com.vellevex.project.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R

class AllPerformanceAdapter : BaseQuickAdapter<AllPerformanceAdapter.AllPerformanceBean, BaseViewHolder>(R.layout.item_performance_all) {

    override fun convert(holder: BaseViewHolder?, bean: AllPerformanceBean?) {
        holder?.setText(R.id.tv_text1, bean?.text1)
            ?.setText(R.id.tv_text2, bean?.text2)
            ?.setText(R.id.tv_text3, bean?.text3)
            ?.setText(R.id.tv_text4, bean?.text4)
            ?.setText(R.id.tv_text5, bean?.text5)
    }

    /**
     * All fields are nullable and default to empty text, so any column left unset in the
     * constructor shows blank.
     */
    class AllPerformanceBean (val text1: String? = "",
                              val text2: String? = "",
                              val text3: String? = "",
                              val text4: String? = "",
                              val text5: String? = "",
                              val text6: String? = "")
}
