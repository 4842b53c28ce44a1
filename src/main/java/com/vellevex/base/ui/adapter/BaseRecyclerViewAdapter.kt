/*
 * Base adapter that keeps a list of items, redraws every row whenever the whole list is replaced,
 * and reports row clicks to an optional listener; subclasses create and fill their own view
 * holders.
 */
package com.vellevex.base.ui.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View

abstract class BaseRecyclerViewAdapter<T, VH : RecyclerView.ViewHolder>(val mContext: Context) : RecyclerView.Adapter<VH>() {

    var onItemClickListener: OnItemClickListener<T>? = null

    var items: List<T> = ArrayList()
        set(value) {
            field = value

            notifyDataSetChanged()
        }

    override fun getItemCount() = items.count()

    /**
     * Subclasses must call super to get click handling. The listener is read when the click
     * happens, so it can be set after binding. Clicking row 3 passes items[3] and 3.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onItemClickListener?.onItemClick(items[position], position)
            }
        })
    }

    interface OnItemClickListener<in T> {
        fun onItemClick(item: T, position: Int)
    }
}
