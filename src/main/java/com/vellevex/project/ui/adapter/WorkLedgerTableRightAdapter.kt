/*
 * Fills item_work_ledger_table_right rows with eight strings from a RightTableBean, one per
 * column, starting from null initial data.
 */
package com.vellevex.project.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R

class WorkLedgerTableRightAdapter : BaseQuickAdapter<WorkLedgerTableRightAdapter.RightTableBean, BaseViewHolder>(R.layout.item_work_ledger_table_right, null) {

    override fun convert(helper: BaseViewHolder, item: RightTableBean) {
        // Each contentNN goes to the tv_contentNN with the same suffix, so reordering bean fields
        // or layout ids shifts columns; all eight are set on every bind, so recycled rows keep no
        // stale text.
        helper.setText(R.id.tv_content00, item.content00)
                .setText(R.id.tv_content01, item.content01)
                .setText(R.id.tv_content02, item.content02)
                .setText(R.id.tv_content03, item.content03)
                .setText(R.id.tv_content04, item.content04)
                .setText(R.id.tv_content05, item.content05)
                .setText(R.id.tv_content06, item.content06)
                .setText(R.id.tv_content07, item.content07)
    }

    data class RightTableBean(
            var content00: String,
            var content01: String,
            var content02: String,
            var content03: String,
            var content04: String,
            var content05: String,
            var content06: String,
            var content07: String
    )
}
