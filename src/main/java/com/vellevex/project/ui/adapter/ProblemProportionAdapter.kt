/*
 * Binds each Proportion into a row that shows its name and number, and colors the row's circle
 * outline and index badge by the item's type code. Only the codes WTZS_TOTAL, AQ and ZL set
 * colors. A null or other type sets none, so a recycled row keeps the colors it was last given.
 */
package com.vellevex.project.ui.adapter

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.flyco.roundview.RoundRelativeLayout
import com.flyco.roundview.RoundTextView
import com.vellevex.base.ui.adapter.BaseRecyclerViewAdapter
import com.vellevex.project.R

class ProblemProportionAdapter(context: Context) : BaseRecyclerViewAdapter<ProblemProportionAdapter.Proportion, ProblemProportionAdapter.ViewHolder>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext)
                .inflate(R.layout.layout_problem_proportion_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = items[position]
        // Within each matched branch, the stroke color and the badge background are set to the
        // same value through the round views' delegates, so a row's circle and index badge share
        // one color per known type.
        if (item.type != null) {
            when (item.type) {
                "WTZS_TOTAL"-> {
                    holder.itemView.findViewById<RoundRelativeLayout>(R.id.mCircleRrl).delegate.setStrokeColor(Color.parseColor("#0288d1"))
                    holder.itemView.findViewById<RoundTextView>(R.id.mIndexRtv).delegate.setBackgroundColor(Color.parseColor("#0288d1"))
                }
                "AQ" -> {
                    holder.itemView.findViewById<RoundRelativeLayout>(R.id.mCircleRrl).delegate.setStrokeColor(Color.parseColor("#F96053"))
                    holder.itemView.findViewById<RoundTextView>(R.id.mIndexRtv).delegate.setBackgroundColor(Color.parseColor("#F96053"))
                }
                "ZL" -> {
                    holder.itemView.findViewById<RoundRelativeLayout>(R.id.mCircleRrl).delegate.setStrokeColor(Color.parseColor("#fe9c2f"))
                    holder.itemView.findViewById<RoundTextView>(R.id.mIndexRtv).delegate.setBackgroundColor(Color.parseColor("#fe9c2f"))
                }
            }
        }

        holder.itemView.findViewById<TextView>(R.id.mProblemTv).text = item.name
        holder.itemView.findViewById<TextView>(R.id.mProblemValue).text = item.num.toString()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    /**
     * All three fields are nullable, and the type is only compared with fixed codes and never
     * shown.
     */
    data class Proportion(val num: Int?, val type: String?, val name: String?)
}
