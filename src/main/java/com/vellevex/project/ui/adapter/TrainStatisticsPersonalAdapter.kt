/*
 * Binds the four text fields of a TrainStatisticsPersonalBean into item_train_statistics_personal,
 * using the caller's list as the adapter's data.
 */
package com.vellevex.project.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R

class TrainStatisticsPersonalAdapter(list: MutableList<TrainStatisticsPersonalAdapter.TrainStatisticsPersonalBean>?) : BaseQuickAdapter<TrainStatisticsPersonalAdapter.TrainStatisticsPersonalBean, BaseViewHolder>(R.layout.item_train_statistics_personal, list) {

    override fun convert(holder: BaseViewHolder?, bean: TrainStatisticsPersonalBean?) {
        // Both holder and bean are nullable here: a null holder skips binding entirely, and a null
        // bean sends null to all four cells.
        holder?.setText(R.id.tv_text1, bean?.text1)
                ?.setText(R.id.tv_text2, bean?.text2)
                ?.setText(R.id.tv_text3, bean?.text3)
                ?.setText(R.id.tv_text4, bean?.text4)
    }

    class TrainStatisticsPersonalBean {
        var text1: String? = ""
        var text2: String? = ""
        var text3: String? = ""
        var text4: String? = ""
        var extra: String? = ""
    }
}
