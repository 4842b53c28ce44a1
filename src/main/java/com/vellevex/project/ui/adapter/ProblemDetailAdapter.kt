/*
 * Binds each ProblemDetail into a row that shows its three counts and type name as text and draws
 * the same three counts as a pie chart. onCreateViewHolder inflates the row layout.
 * onBindViewHolder takes the item at the position from the base adapter's items, fills the text
 * views, builds one data set with a slice per count, and configures the chart again on every bind.
 * The ViewHolder holds no fields, so the chart and text views are looked up by id each time they
 * are used.
 */
package com.vellevex.project.ui.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.IValueFormatter
import com.vellevex.base.ui.adapter.BaseRecyclerViewAdapter
import com.vellevex.project.R

import java.util.ArrayList

class ProblemDetailAdapter(context: Context) : BaseRecyclerViewAdapter<ProblemDetailAdapter.ProblemDetail, ProblemDetailAdapter.ViewHolder>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext)
                .inflate(R.layout.layout_scene_problem_detail_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = items[position]
        holder.itemView.findViewById<TextView>(R.id.mUndoneTv).text = "" + item.unDone
        holder.itemView.findViewById<TextView>(R.id.mDoneStandardTv).text = "" + item.done_standard
        holder.itemView.findViewById<TextView>(R.id.mDoneUnStandardTv).text = "" + item.done_unstandard
        holder.itemView.findViewById<TextView>(R.id.mSceneProblemTypeName).text = "" + item.typeName

        val pieData = PieData()
        val unDone = PieEntry(item.unDone.toFloat() + 0)
        val doneStandard = PieEntry(item.done_standard.toFloat() + 0)
        val doneUnstandard = PieEntry(item.done_unstandard.toFloat() + 0)

        // Entries are added in a fixed order: not done, done to standard, done not to standard.
        // setColors matches colors to slices by index, so reordering either list changes which
        // color each slice gets.
        val entries = ArrayList<PieEntry>()
        entries.add(unDone)
        entries.add(doneStandard)
        entries.add(doneUnstandard)

        val dataSet = PieDataSet(entries, "")
        dataSet.setColors(listOf(mContext.resources.getColor(R.color.common_red),
                mContext.resources.getColor(R.color.common_blue_dark),
                mContext.resources.getColor(R.color.common_blue_light)))

        pieData.addDataSet(dataSet)
        // Percent values are turned on further down, so the chart passes each slice's share to
        // this formatter, which rounds it to a whole number. Counts 1, 2 and 1 give 25%, 50% and
        // 25%, and a share of 33.33 shows as 33%.
        pieData.setValueFormatter(IValueFormatter { value, _, _, _ -> Math.round(value).toString() + "%" })

        pieData.setValueTextSize(11f)
        pieData.setValueTextColor(mContext.resources.getColor(R.color.text_light_dark))
        // Label lines start at 80 percent of the slice radius, and the two length values size the
        // line's two segments leading to the labels outside the slice.
        dataSet.setValueLinePart1OffsetPercentage(80f)
        dataSet.setValueLinePart1Length(0.7f)
        dataSet.setValueLinePart2Length(1.2f)

        /**
         * 设置没有数据时候的默认文案
         */
        holder.itemView.findViewById<PieChart>(R.id.chart_under_way).setNoDataText("暂无统计数据")
        holder.itemView.findViewById<PieChart>(R.id.chart_under_way).setNoDataTextColor(mContext.resources.getColor(R.color.text_light_dark))

        dataSet.setValueLineColor(mContext.resources.getColor(R.color.common_yellow))
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE)
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE)
        // When the total is zero, the chart gets null data and shows the no-data text set above
        // instead of an empty pie. For counts 0, 0 and 0, no slices are drawn.
        if (item.unDone + item.done_standard + item.done_unstandard > 0) {
            holder.itemView.findViewById<PieChart>(R.id.chart_under_way).setData(pieData)
        } else {
            holder.itemView.findViewById<PieChart>(R.id.chart_under_way).setData(null)
        }

        holder.itemView.findViewById<PieChart>(R.id.chart_under_way).getDescription().setEnabled(false)
        //占比百分比显示
        holder.itemView.findViewById<PieChart>(R.id.chart_under_way).setUsePercentValues(true)
        //点击不会弹出百分比
        holder.itemView.findViewById<PieChart>(R.id.chart_under_way).setHighlightPerTapEnabled(false)
        /**
         * 关闭对应的颜色显示框
         */
        holder.itemView.findViewById<PieChart>(R.id.chart_under_way).getLegend().setEnabled(false)
        /**
         * 圆心宽度控制。当值为0的时候变成饼图
         */
        holder.itemView.findViewById<PieChart>(R.id.chart_under_way).setHoleRadius(0f)
        // A rotation of -90 degrees starts the first slice, the not-done count, at the top of the
        // circle.
        holder.itemView.findViewById<PieChart>(R.id.chart_under_way).setRotationAngle(-90f)
        holder.itemView.findViewById<PieChart>(R.id.chart_under_way).setTransparentCircleRadius(0f)
        holder.itemView.findViewById<PieChart>(R.id.chart_under_way).setExtraOffsets(10f, 10f, 10f, 10f)

        // The 7000 ms animation runs on every bind, including when a recycled row is rebound while
        // scrolling.
        holder.itemView.findViewById<PieChart>(R.id.chart_under_way).animateX(7000, Easing.EasingOption.EaseInBounce)
        // Clearing highlights drops any highlight a recycled chart view still carries from an
        // earlier item before the redraw.
        holder.itemView.findViewById<PieChart>(R.id.chart_under_way).highlightValues(null)
        holder.itemView.findViewById<PieChart>(R.id.chart_under_way).invalidate()  // 刷新图表

    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    /**
     * The counts are plain Ints with no range check, and only their sum decides whether the chart
     * gets data.
     */
    data class ProblemDetail(val unDone: Int, val done_standard: Int, val done_unstandard: Int, val typeName: String?)
}
