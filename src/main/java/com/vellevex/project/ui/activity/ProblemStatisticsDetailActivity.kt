/*
 * Shows problem statistics as a line chart of counts per problem type over dates, a six-column
 * grid of type toggles above it, and a list of totals. The layout, title bar, grid, list and chart
 * are set up in onCreate before the presenter is asked for both the chart series and the totals.
 * The presenter reports back through showChatStatistics and showTotalStatistics. Chart data
 * arrives in the grid adapter with every type checked and is drawn at once. Tapping a grid item
 * toggles its type and redraws the chart from the checked items, but the last checked type cannot
 * be turned off.
 */
package com.vellevex.project.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.vellevex.base.common.BaseConstant
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.ProblemChatStatisticsRsp
import com.vellevex.project.bean.ProblemStatisticsReq
import com.vellevex.project.bean.ProblemTotalStatisicsRsp
import com.vellevex.project.injection.component.DaggerProblemStatisticsDetailComponent
import com.vellevex.project.injection.module.ProblemStatisticsDetailModule
import com.vellevex.project.mvp.contract.ProblemStatisticsDetailContract
import com.vellevex.project.mvp.presenter.ProblemStatisticsDetailPresenter
import com.vellevex.project.ui.adapter.ProblemChatAdapter
import com.vellevex.project.ui.adapter.ProblemTotalStatisicsAdapter
import com.vellevex.project.widget.MyEntry
import com.vellevex.project.widget.MyMarkerView
import kotlinx.android.synthetic.main.activity_problem_statistics_detail.*

class ProblemStatisticsDetailActivity : BaseMvpActivity<ProblemStatisticsDetailPresenter>(),
    ProblemStatisticsDetailContract.View, View.OnClickListener {
    // Adapter for the totals list; its contents are replaced only by showTotalStatistics.
    private var totalStatisticsAdapter: ProblemTotalStatisicsAdapter? = null
    // Adapter for the type grid; each item's isCheck flag decides whether setChatData draws that
    // series, so it is the only selection state this screen keeps.
    private var chatAdapter: ProblemChatAdapter? = null

    // Injects mPresenter through the Dagger component and attaches this view, which
    // requestStatistics needs before it can call the presenter.
    override fun initViews() {
        DaggerProblemStatisticsDetailComponent.builder()
            .activityComponent(activityComponent)
            .problemStatisticsDetailModule(ProblemStatisticsDetailModule()).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_problem_statistics_detail)

        // Views are configured before the request so the adapters and chart already exist when
        // results are handed to them.
        initView()
        requestStatistics()
    }

    private fun initView() {
        initTitleBar()
        initRecyclerViews()
        initChart()
    }

    // Sets the title text and shows the back icon, whose clicks go to onClick, which finishes the
    // screen.
    private fun initTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "现场问题"
        val mBackIv = findViewById<View>(R.id.mBackIv) as ImageView
        mBackIv.setVisible(true)
        mBackIv.onClick2(this)
    }

    private fun initRecyclerViews() {
        // Six columns per row; each item is one problem type.
        recycler_chat.layoutManager = GridLayoutManager(this@ProblemStatisticsDetailActivity, 6, GridLayoutManager.VERTICAL, false)
        chatAdapter = ProblemChatAdapter()
        recycler_chat.adapter = chatAdapter
        // With nested scrolling off, the grid scrolls with its parent instead of on its own.
        recycler_chat.isNestedScrollingEnabled = false
        chatAdapter?.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
                if (chatAdapter?.data == null) {
                    return
                }
                // Blocks unchecking the only checked type so the chart always has a series; for
                // example, with one of three items checked, tapping that item counts num = 1,
                // shows the toast and returns.
                if (chatAdapter!!.data[i].isCheck) {
                    var num = 0
                    chatAdapter?.data?.forEach {
                        if (it.isCheck) {
                            num++
                        }
                    }
                    if (num <= 1) {
                        RxToast.info("至少需要选择一种问题统计")
                        return
                    }
                }
                // Flips the tapped item, then collects the checked items in adapter order and
                // redraws the chart from just those.
                chatAdapter!!.data[i].isCheck = !chatAdapter!!.data[i].isCheck
                chatAdapter?.notifyDataSetChanged()
                val checkDatas = arrayListOf<ProblemChatStatisticsRsp>()
                chatAdapter?.data?.forEach {
                    if (it.isCheck) {
                        checkDatas.add(it)
                    }
                }
                setChatData(checkDatas)
            }
        }

        recycler_total_statistics.layoutManager = LinearLayoutManager(this@ProblemStatisticsDetailActivity)
        totalStatisticsAdapter = ProblemTotalStatisicsAdapter()
        recycler_total_statistics.adapter = totalStatisticsAdapter
        recycler_total_statistics.isNestedScrollingEnabled = false
    }

    // A null result is ignored, leaving the previous grid and chart unchanged.
    override fun showChatStatistics(rsp: List<ProblemChatStatisticsRsp>?) {
        if (rsp != null) {
            chatAdapter?.setNewData(rsp)
            checkAllAndRefresh()
        }
    }

    // Marks every series as checked so the first chart drawn after new data shows all types.
    private fun checkAllAndRefresh() {
        if (chatAdapter?.data != null) {
            chatAdapter?.data?.forEach {
                it.isCheck = true
            }
            chatAdapter?.notifyDataSetChanged()
            setChatData(chatAdapter!!.data)
        }
    }

    override fun showTotalStatistics(rsp: List<ProblemTotalStatisicsRsp>) {
        totalStatisticsAdapter?.setNewData(rsp)
    }

    // Sets chart behaviour once: vertical zoom only, no legend, no right axis, and a left axis
    // starting at 0. The 100 maximum set here is replaced by setChatData on each redraw.
    private fun initChart() {
        //制图表属性让不同的数据多图表显示
        mChart.description.isEnabled = false
        // 启用触摸手势
        mChart.setTouchEnabled(true)
        //拖动减速摩擦系数
        mChart.dragDecelerationFrictionCoef = 0.9f
        //拖动的图表启用
        mChart.isDragEnabled = true
        //图表缩放启用
        mChart.isScaleEnabled = true
        //禁止绘制网格背景
        mChart.setDrawGridBackground(false)
        //启用/禁用在拖动时突出显示图表值
        mChart.isHighlightPerDragEnabled = true
        // x轴和y轴在图表中有单独的手指捏缩放
        mChart.setPinchZoom(false)
        //禁用X轴方向缩放
        mChart.isScaleXEnabled = false
        //启用Y轴方向缩放
        mChart.isScaleYEnabled = true

        // The marker view is bound to this chart and used as its highlight popup.
        val mXYMarkerView = MyMarkerView(this)
        mXYMarkerView.chartView = mChart
        mChart.marker = mXYMarkerView
        //背景颜色
        mChart.setBackgroundColor(Color.WHITE)
        //设置动画效果x轴方向动画的时间
        mChart.animateX(500)
        val l = mChart.legend
        //图例
        l.isEnabled = false
        //获取x轴
        val xAxis = mChart.xAxis
        xAxis.textSize = 11f
        xAxis.textColor = resources.getColor(R.color.common_blue_dark)
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM

        val leftAxis = mChart.axisLeft
        leftAxis.textColor = resources.getColor(R.color.common_blue_dark)
        leftAxis.axisMaximum = 100f
        // 纵坐标起始位置
        leftAxis.axisMinimum = 0f
        //显示Y方向网格
        leftAxis.setDrawGridLines(true)
        //启用刻度间隔
        leftAxis.isGranularityEnabled = true

        //去掉右边的Y轴
        val rightAxis = mChart.axisRight
        rightAxis.isEnabled = false
    }

    // Rebuilds the whole chart from the given series, one line per item, with x set to the index
    // of each point in the item's list. Each line gets a label, colour and point texts chosen by
    // its type string. A type that matches no branch gets an empty label and the library's default
    // colour.
    private fun setChatData(checkList: List<ProblemChatStatisticsRsp>) {

        val dataSets = ArrayList<ILineDataSet>()
        var maxCount = 0f
        val xVals = ArrayList<String>()
        for (chat in checkList.indices) {
            val data = checkList[chat]
            val values = ArrayList<Entry>()
            var label = ""
            when (data.type) {
                "ZL" -> label = "质量问题"
                "JD" -> label = "进度问题"
                "AQ" -> label = "安全问题"
                "WMSG" -> label = "文明施工问题"
                "QT" -> label = "其它问题"
                "all" -> label = "问题总数"
            }
            // maxCount becomes count + 10 only when a count beats the current padded value. For
            // counts 5, 12 and 20 it goes 0 → 15, then stays at 15 for 12, then becomes 30 for 20.
            // If every count is 0, it stays 0.
            for (j in data.list!!.indices) {
                if (data.list!![j]!!.count > maxCount) {
                    maxCount = data.list!![j]!!.count.toFloat() + 10
                }
                // Each point keeps, besides x and y, the date joined with the type label, the
                // count with a 件 suffix, and the raw type.
                values.add(MyEntry(j.toFloat(), data.list!![j]!!.count.toFloat(), data.list!![j]!!.date + label, "" + data.list!![j]!!.count + "件", data.type))
            }
            // The dataset label is left empty because the legend is disabled in initChart.
            val d = LineDataSet(values, "")
            d.axisDependency = YAxis.AxisDependency.LEFT
            d.lineWidth = 2f
            d.circleRadius = 3f
            d.isHighlightEnabled = true
            d.setDrawHorizontalHighlightIndicator(false)
            when (data.type) {
                "ZL" -> {
                    d.color = resources.getColor(R.color.common_blue_dark)
                    d.setCircleColor(resources.getColor(R.color.common_blue_dark))
                }
                "AQ" -> {
                    d.color = resources.getColor(R.color.color_strategy_red)
                    d.setCircleColor(resources.getColor(R.color.color_strategy_red))
                }
                "JD" -> {
                    d.color = resources.getColor(R.color.common_yellow)
                    d.setCircleColor(resources.getColor(R.color.common_yellow))
                }
                "QT" -> {
                    d.color = resources.getColor(R.color.common_blue_light)
                    d.setCircleColor(resources.getColor(R.color.common_blue_light))
                }
                "all" -> {
                    d.color = resources.getColor(R.color.consultDept_color)
                    d.setCircleColor(resources.getColor(R.color.consultDept_color))
                }
                "WMSG" -> {
                    d.color = resources.getColor(R.color.color_WMSG)
                    d.setCircleColor(resources.getColor(R.color.color_WMSG))
                }
            }
            dataSets.add(d)
            // X-axis labels come only from the first checked series' dates. Other series are
            // placed against these labels by index, so they line up only if each list has the same
            // dates in the same order.
            if (chat == 0) {
                for (k in data.list!!.indices) {
                    xVals.add(data.list!![k]!!.date!!)
                }
            }
        }
        // The old data is cleared before the new data is set. The x labels and the computed
        // left-axis maximum are applied before invalidate redraws the chart.
        val lineData = LineData(dataSets)
        // set data
        mChart.clear()
        mChart.data = lineData
        //设置X轴的值
        mChart.xAxis.valueFormatter = object : IndexAxisValueFormatter(xVals) {}
        //显示的最大值
        mChart.axisLeft.axisMaximum = maxCount
        //刷新图表
        mChart.invalidate()
    }

    // Only the back icon is registered with this listener, so this is the only id handled.
    override fun onClick(view: View) {
        when (view.id) {
            R.id.mBackIv -> finish()
        }
    }

    // The comma-separated type list requests the same type codes that setChatData maps to labels
    // and colours. The same BaseConstant value is passed to both the chart request and the totals
    // request.
    private fun requestStatistics() {
        mPresenter.loadProblemStatistics(ProblemStatisticsReq(BaseConstant.textSix, "AQ,ZL,JD,QT,WMSG,all", "0"))
        mPresenter.loadProblemTotals(BaseConstant.textSix)
    }
}
