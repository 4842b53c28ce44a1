/*
 * Shows a list of WorkType entries as rows inflated from layout_work_type_item. onCreateViewHolder
 * builds each row, and onBindViewHolder fills the row's image from resourceId and its label from
 * name.
 */
package com.vellevex.project.ui.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.vellevex.base.ui.adapter.BaseRecyclerViewAdapter
import com.vellevex.project.R

/**
 *
 * @ClassName: WorkTypeAdapter
 */
class WorkTypeAdapter(context:Context):BaseRecyclerViewAdapter<WorkTypeAdapter.WorkType,WorkTypeAdapter.ViewHolder>(context) {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
         super.onBindViewHolder(holder, position)
         val bean = items[position]
        // The views are looked up again on every bind rather than stored in ViewHolder, so
        // ViewHolder holds only the row view. The type field of WorkType is not read here.
        holder.itemView.findViewById<ImageView>(R.id.mWorkTypeIv).setImageResource(bean.resourceId)
        holder.itemView.findViewById<TextView>(R.id.mWorkTypeTv).apply {
            text = bean.name
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return WorkTypeAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_work_type_item,parent,false))
    }
    data class WorkType(val name:String,val resourceId:Int,val type:String)
    class ViewHolder(view: View):RecyclerView.ViewHolder(view)
}
