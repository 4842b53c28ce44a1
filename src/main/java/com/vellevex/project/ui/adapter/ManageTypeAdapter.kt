/*
 * Binds a list of ManageType entries to item tiles, each showing a name, a count and an icon on a
 * coloured circular background chosen by the entry's type code. onCreateViewHolder inflates the
 * same item layout for every row. onBindViewHolder reads the entry at the position from the base
 * class's items list and fills that row's views.
 */
package com.vellevex.project.ui.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.vellevex.base.ui.adapter.BaseRecyclerViewAdapter
import com.vellevex.project.R
import kotlinx.android.synthetic.main.layout_manage_type_item.view.*

class ManageTypeAdapter(context: Context) : BaseRecyclerViewAdapter<ManageTypeAdapter.ManageType, ManageTypeAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_manage_type_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The base-class binding runs first, so the values set below are the last ones written to
        // this row's views.
        super.onBindViewHolder(holder, position)
        val bean = items[position]
        holder.itemView.mManageTypeTv.text = bean.name // 页面入口名字
        // Every type shows the count here, but types "2" and "3" then replace it with "...".
        holder.itemView.mSpecialMgValue.text = "" + bean.number// 页面入口带SHU
        // Matching is on the exact string, and a null type or any code other than "1" to "4" falls
        // to else. For example, "5" gets the same red circle and report icon as "1".
        when (bean.type) {
            "1" -> {//项目汇报
                holder.itemView.mManageBg.setBackgroundResource(R.drawable.bg_circle_red)
                holder.itemView.mManageTypeIv.setImageResource(R.drawable.ic_project_report)
            }
            "2" -> {//合同订单
                holder.itemView.mManageBg.setBackgroundResource(R.drawable.bg_circle_contract)
                holder.itemView.mManageTypeIv.setImageResource(R.drawable.ic_over_see_root)
                holder.itemView.mSpecialMgValue.text = "..."
            }
            "3" -> {//数据中心
                holder.itemView.mSpecialMgValue.text = "..."
                holder.itemView.mManageBg.setBackgroundResource(R.drawable.bg_circle_yellow)
                holder.itemView.mManageTypeIv.setImageResource(R.drawable.ic_data_library)
            }
            "4" -> {//更多
                holder.itemView.mManageBg.setBackgroundResource(R.drawable.bg_circle_green)
                holder.itemView.mManageTypeIv.setImageResource(R.drawable.project_tool)
            }
            else -> {
                holder.itemView.mManageBg.setBackgroundResource(R.drawable.bg_circle_red)
                holder.itemView.mManageTypeIv.setImageResource(R.drawable.ic_project_report)
            }
        }
    }

    // Holds no fields of its own; onBindViewHolder reaches the views through the synthetic
    // properties on itemView.
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    // All three fields are nullable; only type affects how the tile looks, while name and number
    // are shown as text.
    data class ManageType(
            val name: String?, val number: String?, val type: String?
    )
}
