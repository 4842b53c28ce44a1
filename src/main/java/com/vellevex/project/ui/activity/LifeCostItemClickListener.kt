/*
 * Shared singleton child-click handler for the life-cost list. A click on an item's top bar flips
 * that CostItem's detail visibility, which assumes the adapter holds CostItem entries. It then
 * refreshes the whole adapter so the row redraws expanded or collapsed.
 */
package com.vellevex.project.ui.activity

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.ui.adapter.ApprovalLifeCostAdapter

object LifeCostItemClickListener : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        if (view.id == R.id.ll_detail_top) {
            val item = adapter.getItem(position) as ApprovalLifeCostAdapter.CostItem
            item.detailVisible = !item.detailVisible
            adapter.notifyDataSetChanged()
        }
    }
}
