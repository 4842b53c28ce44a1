/*
 * Binds the name and total of each LeftTableBean into item_work_ledger_table_left; the adapter
 * passes null as its initial data.
 */
package com.vellevex.project.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R

class WorkLedgerTableLeftAdapter : BaseQuickAdapter<WorkLedgerTableLeftAdapter.LeftTableBean, BaseViewHolder>(R.layout.item_work_ledger_table_left, null) {

    /**
     * helper is non-null here, so setText chains without ?.
     */
    override fun convert(helper: BaseViewHolder, item: LeftTableBean) {
        helper.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_total, item.total)
    }

    data class LeftTableBean(
            var name: String,
            var total: String
    )

}
