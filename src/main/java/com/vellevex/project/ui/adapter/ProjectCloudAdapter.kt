/*
 * Binds each project cloud summary to a list row as a donut pie chart of three counts plus a title
 * chosen by project status. convert takes the row's chart and name views, then passes the chart,
 * the record and three color resource ids to renderChart. renderChart styles the chart, builds one
 * data set and redraws it. Colors pair with slices by position, so the red, blue, green order
 * passed from convert must match the supervision, regulatory, integration order of the entries.
 */
package com.vellevex.project.ui.adapter

import android.graphics.Color
import android.text.SpannableString
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.vellevex.project.R
import com.vellevex.project.bean.ProjectCloudRsp

class ProjectCloudAdapter(data: List<ProjectCloudRsp>) : BaseQuickAdapter<ProjectCloudRsp, BaseViewHolder>(R.layout.item_project_cloud_in_strategy, data) {

  override fun convert(helper: BaseViewHolder, item: ProjectCloudRsp) {
    val chart = helper.getView<PieChart>(R.id.chart)
    val tvName = helper.getView<TextView>(R.id.tv_name)
    renderChart(chart, item, R.color.color_strategy_red, R.color.color_strategy_blue, R.color.color_strategy_green)
    // Status codes arrive as strings: "0" means in progress, "1" closed and "2" paused.
    when (item.projectStatus) {
      "0" -> tvName.text = "在建项目"
      "1" -> tvName.text = "已结项目"
      "2" -> tvName.text = "暂停项目"
    }

  }

  private fun renderChart(chart: PieChart, rsp: ProjectCloudRsp, red: Int, blue: Int, green: Int) {
    //圆饼图样式
    chart.setUsePercentValues(false)

    val description = chart.description
    description.isEnabled = false
    // The hole's center shows the total count.
    chart.centerText = toSpannableString(rsp.numberTotal.toString() + "")
    chart.isDrawHoleEnabled = true
    chart.setHoleColor(Color.WHITE)

    // 设置环形图是否显示和半透明环形
    chart.setTransparentCircleColor(mContext.resources.getColor(R.color.common_gray))
    chart.setTransparentCircleAlpha(110)

    // 设置圆心大小
    chart.holeRadius = 48f
    // The hole is 48% and the translucent circle 50%, which leaves a thin gray band of alpha 110
    // around the hole's edge.
    chart.transparentCircleRadius = 50f

    chart.setDrawCenterText(true)

    //设置第一块图块起始点到开始绘制点之间的偏移角度
    chart.rotationAngle = 270f
    //设置不允许转盘
    chart.isRotationEnabled = false
    // Rotation, tap highlighting and touch are all turned off, so the chart only displays data.
    chart.isHighlightPerTapEnabled = false

    //设置饼图的块名显示
    chart.setDrawEntryLabels(true)
    //设置饼图的块名的字体颜色和字体大小
    chart.setEntryLabelColor(Color.WHITE)
    chart.setEntryLabelTextSize(10f)

    //获取chart图的标示（即每块区域的含义示例，比如红色部分为苹果）对象
    val l = chart.legend
    l.isEnabled = false

    chart.setTouchEnabled(false)
    chart.animateY(1400, Easing.EasingOption.EaseInOutQuad)
    val entries = ArrayList<PieEntry>()
    // A null count becomes a 0f slice, which takes no arc.
    entries.add(PieEntry(rsp.numberSupervision?.toFloat() ?: 0f, rsp.numberSupervision))
    entries.add(PieEntry(rsp.numberRregulatory?.toFloat() ?: 0f, rsp.numberRregulatory))
    entries.add(PieEntry(rsp.integrationSeveral?.toFloat() ?: 0f, rsp.integrationSeveral))

    val pieDataSet = PieDataSet(entries, "")

    val colors = ArrayList<Int>()
    colors.add(mContext.resources.getColor(red))
    colors.add(mContext.resources.getColor(blue))
    colors.add(mContext.resources.getColor(green))
    pieDataSet.setColors(colors)

    val data = PieData(pieDataSet)
    // Values are hidden, so the text size and color set below have no visible effect unless this
    // is turned on.
    data.setDrawValues(false)//设置是否显示数据实体(百分比，true:以下属性才有意义)
    data.setValueTextSize(12f)//设置所有DataSet内数据实体（百分比）的文本字体大小
    data.setValueTextColor(Color.WHITE)//设置所有DataSet内数据实体（百分比）的文本字体颜色
    chart.setNoDataText("暂无数据")//没有数据时显示的文字
    chart.setNoDataTextColor(mContext.resources.getColor(R.color.text_light_dark))//没有数据时显示文字的颜色
    //判断是否有数据
    if (rsp.numberTotal > 0) {
      chart.setData(data)
    } else {
      // When the total is zero or less, the chart gets no data and draws the "暂无数据" text set above
      // instead of slices.
      chart.setData(null)
    }
    // Clears any highlighted slice before the redraw.
    chart.highlightValues(null)

    chart.invalidate()
  }

  private fun toSpannableString(str: String): SpannableString {
    return SpannableString(str)
  }
}
