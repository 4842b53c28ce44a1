/*
 * Displays summary entries, each with a coloured circle, a name and a count followed by 件. The
 * item list and the context come from the project's BaseRecyclerViewAdapter.
 */
package com.vellevex.project.ui.adapter

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.vellevex.base.ui.adapter.BaseRecyclerViewAdapter
import com.vellevex.project.R
import kotlinx.android.synthetic.main.layout_standing_book_item.view.*

class StandingBookAdapter(context:Context) : BaseRecyclerViewAdapter<StandingBookAdapter.Info, StandingBookAdapter.ViewHolder>(context) {

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        super.onBindViewHolder(holder, i)
        val info = items[i]
        // info.color must be a colour string that Color.parseColor accepts, such as "#3F51B5"; any
        // other string throws IllegalArgumentException.
        holder.itemView.mCircleStandingBookRrl.delegate.setBackgroundColor(Color.parseColor(info.color))
        holder.itemView.mStandingBookTv.text = info.name
        // A value of "12" is shown as "12件".
        holder.itemView.mStandingBookValue.text = "${info.value}件"
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
        // Inflating against the parent with attachToRoot false applies the item layout's params,
        // and the RecyclerView attaches the view itself.
        val inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_standing_book_item, parent,false)
        return ViewHolder(inflate)
    }
    data class Info(
        val name: String,
        val color:String,
        val value:String
    )
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
