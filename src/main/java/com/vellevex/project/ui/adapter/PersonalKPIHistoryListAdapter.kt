/*
 * Binds expandable KPI rows: each row shows three text fields and an arrow. When the item is
 * expanded and has history entries, the row also fills a nested vertical list with those entries.
 * A tap on a nested entry goes to the listener set through setListener, together with the row item
 * that owns it. Expansion is read from each item's expanded flag only while binding, so a change
 * to that flag shows only after the row is bound again.
 */
package com.vellevex.project.ui.adapter

import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class PersonalKPIHistoryListAdapter
    : BaseQuickAdapter<PersonalKPIHistoryListAdapter.KPIListItem, BaseViewHolder>(R.layout.item_personal_kpi_history_list) {

    @JvmField var listener: PersonalKPIHistoryListInterface? = null

    fun setListener(listener: PersonalKPIHistoryListInterface?) {
        this.listener = listener
    }

    override fun convert(helper: BaseViewHolder?, item: KPIListItem?) {
        if (helper == null) return
        helper.setText(R.id.tv_text1, item?.text1)?.setText(R.id.tv_text2, item?.text2)
                    ?.setText(R.id.tv_text3, item?.text3)

        val mIVExpanded = helper.getView<ImageView>(R.id.iv_expanded)
        mIVExpanded?.rotation = if (item!!.expanded) -90f else 90f

        val mLLRcHistory = helper.getView<LinearLayout>(R.id.ll_rc_history)
        // The nested list shows only when all three conditions hold; a collapsed row, a null list
        // or an empty list hides the whole container.
        if (item!!.expanded && item.historyList != null && item.historyList!!.isNotEmpty()) {
            mLLRcHistory?.visibility = View.VISIBLE
            val mRCHistory = helper.getView<RecyclerView>(R.id.rc_history)
            // Held views are reused across bindings, so the layout manager and the divider are set
            // up only on the first bind; adding the divider on every bind would stack extra
            // dividers.
            if (mRCHistory?.layoutManager == null) {
                val mLinearLayoutManager = LinearLayoutManager(mContext)
                mRCHistory?.layoutManager = mLinearLayoutManager
                mRCHistory?.addItemDecoration(HorizontalDividerItemDecoration.Builder(mContext)
                        .color(Color.parseColor("#D8D8D8")).build())
            }
            // A fresh nested adapter is built on every bind, and its click handler captures this
            // row's item.
            val mPhAdapter = PersonalHistoryRVAdapter(item.historyList!!)
            mPhAdapter.setNewData(item.historyList!!)
            mPhAdapter.setOnItemClickListener{_, _, position ->
                if (position < item.count && listener != null) {
                    val beanT = item.historyList!![position]
                    listener!!.onHistoryItemClick(item, beanT)
                }
            }
            mRCHistory?.adapter = mPhAdapter
        } else {
            mLLRcHistory?.visibility = View.GONE
        }
    }

    // Row model: historyList feeds the nested list, and expanded controls both the arrow rotation
    // and whether the list is visible.
    class KPIListItem {

        var historyList: List<PersonalHistoryRVAdapter.PersonalHistoryBean>? = null
        var subList: List<PersonalHistoryRVAdapter.PersonalHistoryBean>? = null
        var count: Int = 0

        var text1 = ""
        var text2 = ""
        var text3 = ""
        var remark = ""
        var expanded: Boolean = false
    }

    interface PersonalKPIHistoryListInterface {

        fun onHistoryItemClick(item: KPIListItem, beanT: PersonalHistoryRVAdapter.PersonalHistoryBean)
    }
}
