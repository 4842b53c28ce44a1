/*
 * Shows monthly evaluation statistics as a three-line chart of total, meeting-standard and
 * not-meeting-standard counts per month, plus a per-user list for one chosen month. Loading runs
 * as a chain: refreshData shows a loading layout and asks the presenter for chart data,
 * showStatisticsChart then requests the list for the presenter's filter month, and
 * showStatisticsList redraws both chart and list from the presenter's cached responses. A null
 * response at either step ends pull-to-refresh and shows a failed layout whose retry view restarts
 * the chain. The presenter's filter string is shared state: setup seeds it with the current month,
 * and picking a month replaces it and requests only the list again.
 */
package com.vellevex.project.ui.fragment

import android.graphics.Color
import android.graphics.DashPathEffect
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ajguan.library.EasyRefreshLayout
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ui.fragment.BaseMvpFragment
import com.vellevex.base.utils.TimeUtils
import com.vellevex.project.R
import com.vellevex.project.bean.EvaluteStatisticsChartRsp
import com.vellevex.project.bean.EvaluteStatisticsListRsp
import com.vellevex.project.injection.component.DaggerEvaluteStatisticsComponent
import com.vellevex.project.injection.module.EvaluteStatisticsModule
import com.vellevex.project.mvp.contract.EvaluteStatisticsContract
import com.vellevex.project.mvp.presenter.EvaluteStatisticsPresenter
import com.vellevex.project.tools.KPITool
import com.vellevex.project.ui.adapter.EvaluteStatisticeListAdapter
import com.vellevex.project.widget.EvaluteStatisticsMarker
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.android.synthetic.main.fragment_evalute_statistics.*
import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

/**
 * Acts as the view side of the contract: the presenter answers loadChart and loadList by calling
 * showStatisticsChart and showStatisticsList here.
 */
class EvaluteStatisticsFragement: BaseMvpFragment<EvaluteStatisticsPresenter>(), EvaluteStatisticsContract.View, View.OnClickListener {
    private var statusLayoutManager : StatusLayoutManager? = null
    private var adapter : EvaluteStatisticeListAdapter? = null
    /**
     * Ten years in milliseconds (315,360,000,000), ignoring leap days. The L suffixes keep the
     * product in Long, where Int arithmetic would overflow. It sets the picker range on each side
     * of the moment the picker opens.
     */
    private val timeSpan = 10L * 365L * 24L * 60L * 60L * 1000L
    private fun initRecycler(){
        val manager = LinearLayoutManager(context)
        mRecycler.layoutManager = manager
        mRecycler.addItemDecoration( HorizontalDividerItemDecoration.Builder(context).color(Color.parseColor("#D8D8D8")).build())
        adapter = EvaluteStatisticeListAdapter()
        mRecycler.adapter = adapter
    }

    private fun setupViews(){
        setupChart()
        // Wraps ll_evalute_root so the loading, failed and success layouts can replace the
        // statistics content.
        statusLayoutManager = StatusLayoutManager
            .Builder(ll_evalute_root)
            .setDefaultLayoutsBackgroundColor(resources.getColor(R.color.white))
            .setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener(){
                override fun onCustomerChildClick(view: View) {
                    // Only the retry view in the failed layout triggers a reload. Other taps on
                    // the custom layouts do nothing.
                    if(view.id == R.id.mBgRCRL){
                        refreshData()
                    }
                }

                override fun onEmptyChildClick(view: View) {
                    refreshData()
                }

            }).build()
        tv_statistics_year.onClick2(this)
        initRecycler()
        setupRefresh()
        // mPresenter must already be injected by initViews. The filter must be set before
        // refreshData, because a successful chart load passes it straight to loadList.
        mPresenter.filter = currentMonth()!!
        refreshData()
    }

    private fun refreshData(){
        // This loading layout stays up until showStatisticsList succeeds or a failure swaps in the
        // failed layout. loadChart is called with showLoading = false, so this layout is the
        // visible progress indicator.
        statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout,R.id.spin_kit)
        mPresenter.loadChart(showLoading = false)
    }


    private fun currentMonth() : String?{
        // Uses the same yyyy-MM pattern that onClick uses to parse the filter back into a date.
        return TimeUtils.format(patten = "yyyy-MM")
    }

    private fun setupChart(){
        chart_evalute.setDrawBorders(true)
        chart_evalute.setBorderColor(Color.parseColor("#5AD8A6"))
        chart_evalute.setBorderWidth(0.5f)
        chart_evalute.description.isEnabled = false
        chart_evalute.legend.isEnabled = true
        chart_evalute.setPinchZoom(false)
        chart_evalute.setNoDataText("暂无数据")
        chart_evalute.setNoDataTextColor(resources.getColor(R.color.grey_500))
        chart_evalute.axisRight.isEnabled = false
        chart_evalute.isDoubleTapToZoomEnabled = false
        chart_evalute.legend.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        chart_evalute.legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP

        // The marker gets the chart reference so that it can be drawn against this chart when a
        // value is highlighted.
        val mv = EvaluteStatisticsMarker(context)
        mv.chartView = chart_evalute
        chart_evalute.marker = mv
        chart_evalute.xAxis.apply {
            setDrawGridLines(false)
            position = XAxis.XAxisPosition.BOTTOM
            // This is only a starting value. reloadChartView replaces both x bounds once data
            // arrives.
            axisMinimum = 0.5f
            isGranularityEnabled = true
        }
        chart_evalute.axisLeft.apply {
            axisMinimum = 0f
            setDrawAxisLine(false)
            // Counts start at zero, and 20 percent of the range is left empty above the highest
            // point.
            spaceTop = 20f
            // Grid lines are dashed, 10 px drawn and then 10 px skipped, with the pattern shifted
            // by 3 px.
            setGridDashedLine(DashPathEffect(floatArrayOf(10f, 10f), 3f))
        }


    }

    private fun setupRefresh(){
        // A pull restarts the whole chain from the chart request. It also puts the loading layout
        // over the content.
        mEasylayout.addEasyEvent(object : EasyRefreshLayout.EasyEvent{
            override fun onRefreshing() {
                refreshData()
            }

            override fun onLoadMore() {

            }

        })
    }

    override fun onClick(view: View?) {
        if(view?.id == R.id.tv_statistics_year){
            // Parses the current filter so that the picker opens on the month already selected.
            val date = KPITool.StrToDate(mPresenter.filter,"yyyy-MM")
            val filterDate = date.time
            val mTimePickerDialog = TimePickerDialog.Builder()
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setYearText("年")
                .setCyclic(true)
                .setMinMillseconds(System.currentTimeMillis() - timeSpan)
                .setMaxMillseconds(System.currentTimeMillis() + timeSpan)
                .setCurrentMillseconds(filterDate)
                .setThemeColor(resources.getColor(R.color.common_red))
                .setType(Type.YEAR_MONTH)
                .setMonthText("")
                .setWheelItemTextNormalColor(resources.getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(resources.getColor(R.color.common_red))
                .setWheelItemTextSize(12)
                .setCallBack(object : OnDateSetListener {
                    override fun onDateSet(timePickerView: TimePickerDialog?, millseconds: Long) {
                        // The picked time is formatted with TimeUtils.defaultFormat and becomes
                        // both the label text and the new filter. The next tap parses that filter
                        // with yyyy-MM.
                        val filter = TimeUtils.format(millseconds, TimeUtils.defaultFormat())
                        tv_statistics_year.text = filter
                        mPresenter.filter = filter!!
                        // Only the list is requested again. showStatisticsList still redraws the
                        // chart, but from the cached chart response.
                        loadList(refresh = true)
                    }

                }).build()
            // Needs the fragment to be attached, since activity is force-unwrapped.
            mTimePickerDialog.show(activity!!.supportFragmentManager, "YEAR")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_evalute_statistics,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun initViews() {
        DaggerEvaluteStatisticsComponent.builder().activityComponent(activityComponent)
            .evaluteStatisticsModule(EvaluteStatisticsModule())
            .build()
            .inject(this)
        // Injection fills mPresenter, and attachView lets the presenter call back into this
        // fragment. Both must happen before setupViews uses mPresenter.
        mPresenter.attachView(this)
    }

    /**
     * Builds three line series from the cached chart response. A null or empty response returns
     * early, so the previous chart stays on screen.
     */
    fun reloadChartView(){
        val chartData = mPresenter.chart?.data
        if(chartData == null || 0 == chartData.size){
            return
        }

        val totalValues = ArrayList<Entry>()
        val standardValues = ArrayList<Entry>()
        val allValues = ArrayList<Entry>()
        val xValues = ArrayList<String>()
        chartData.forEachIndexed { index,dayData ->
            xValues.add("${dayData.month!!}月")
            // Each point sits at index + 0.5, in the middle of its slot. Three months give x
            // values 0.5, 1.5 and 2.5.
            totalValues.add(Entry(index + 0.5f,dayData.total.toFloat()))
            standardValues.add(Entry(index + 0.5f,dayData.standards.toFloat()))
            allValues.add(Entry(index + 0.5f,dayData.notStandards.toFloat()))
            // Each entry carries its full source record, so anything reading the entry, such as
            // the marker, can reach every field of that month.
            totalValues[totalValues.size - 1].data = dayData
            standardValues[standardValues.size - 1].data = dayData
            allValues[allValues.size - 1].data = dayData
        }

        val totalCreateValues = LineDataSet(totalValues, "总人数")
        totalCreateValues.axisDependency = YAxis.AxisDependency.LEFT
        totalCreateValues.setDrawValues(true)
        //会将小圆圈颜色遮住
        totalCreateValues.color = Color.parseColor("#5B8FF9")
        totalCreateValues.setDrawCircles(true)
        totalCreateValues.setCircleColor(totalCreateValues.color)
        totalCreateValues.lineWidth = 3f
        totalCreateValues.circleRadius = 2.0f
        //不设置setDrawCircles(true),这里就不起作用了，起作用的前提是先调用setDrawcircles()方法
        //可以达到在散点图中形成空心效果
        totalCreateValues.setDrawCircleHole(true)
        //遮住小圆圈原本颜色
        totalCreateValues.setCircleHoleColor(totalCreateValues.color)
        totalCreateValues.fillAlpha = 30
        totalCreateValues.mode = LineDataSet.Mode.CUBIC_BEZIER

        val standardsValues = LineDataSet(standardValues, "达标人数")
        standardsValues.axisDependency = YAxis.AxisDependency.LEFT
        standardsValues.setDrawValues(true)
        standardsValues.color = Color.parseColor("#5AD8A6")
        standardsValues.setDrawCircles(true)
        standardsValues.setCircleColor(standardsValues.color)
        standardsValues.lineWidth = 3f
        standardsValues.circleRadius = 2.0f
        standardsValues.setDrawCircleHole(true)
        standardsValues.setCircleHoleColor(standardsValues.color)
        standardsValues.fillAlpha = 30
        standardsValues.mode = LineDataSet.Mode.CUBIC_BEZIER


        // This series plots notStandards.
        val allsValues = LineDataSet(allValues, "未达标人数")
        allsValues.axisDependency = YAxis.AxisDependency.LEFT
        allsValues.setDrawValues(true)
        allsValues.color = Color.parseColor("#FF7460")
        allsValues.setDrawCircles(true)
        allsValues.setCircleColor(allsValues.color)
        allsValues.lineWidth = 3f
        allsValues.circleRadius = 2.0f
        allsValues.setDrawCircleHole(true)
        allsValues.setCircleHoleColor(allsValues.color)
        allsValues.fillAlpha = 30
        allsValues.mode = LineDataSet.Mode.CUBIC_BEZIER

        val lineData: LineData = LineData()
        lineData.addDataSet(totalCreateValues)
        lineData.addDataSet(standardsValues)
        lineData.addDataSet(allsValues)
        // With three months the axis runs from 0 to 3, and the forced label count of 4 puts labels
        // at 0, 1, 2 and 3.
        chart_evalute.xAxis.setLabelCount(xValues.size + 1, true)

        // points sit at index + 0.5, so widen the axis by half a step on each side
        chart_evalute.xAxis.axisMinimum = lineData.xMin - 0.5f
        chart_evalute.xAxis.axisMaximum = lineData.xMax + 0.5f

        chart_evalute.xAxis.valueFormatter = object :IAxisValueFormatter{
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                // Each label value is truncated to an index. So 0, 1 and 2 show the first three
                // month labels, and 3 falls outside xValues and shows an empty string.
                if (value >= 0 && value < xValues.size) {
                    return xValues[value.toInt()]
                } else {
                    return ""
                }
            }

        }
        lineData.setDrawValues(true)
        lineData.setValueFormatter(object : IValueFormatter{
            override fun getFormattedValue(
                value: Float,
                entry: Entry?,
                dataSetIndex: Int,
                viewPortHandler: ViewPortHandler?
            ): String {
                // Point labels are truncated to whole numbers, so 12.7 prints as 12.
                return ""+ value.toInt().toString()
            }

        })
        lineData.setValueTextSize(9f)
        lineData.setValueTextColor(resources.getColor(R.color.text_normal))
        chart_evalute.data = lineData
        chart_evalute.invalidate()

        // The last record is treated as the current month. The earlier empty check means last()
        // has an element to return.
        val currentData = mPresenter.chart?.data?.last()
        tv_current_total.text = "当月总人数:${currentData!!.total}"
        tv_current_done.text = "当月达标:${currentData.standards}(${currentData.standardRatio}%)"
        tv_current_undone.text ="当月未达标:${currentData.notStandards}"

    }

    /**
     * Fills the user list and the summary counts from the cached list response.
     */
    fun reloadListView(){
        val listData = mPresenter.list?.data
        // A null or empty user list shows the no-data text instead of the list. The summary fields
        // below are updated in either case.
        if(listData?.users == null || 0 == listData?.users?.size ){
            mRecycler.visibility = View.GONE
            tv_no_data.visibility = View.VISIBLE
        }else{
            tv_no_data.visibility = View.GONE
            mRecycler.visibility = View.VISIBLE
            val data = arrayListOf<EvaluteStatisticsListRsp.EvaluteListData.EvaluteListBean>()
            // The adapter receives one list of rows. A HeaderBean always comes first, followed
            // by one item per user.
            data.add(EvaluteStatisticsListRsp.EvaluteListData.EvaluteListBean.HeaderBean())
            data.addAll(mPresenter.list?.data?.users?:throw NullPointerException())
            adapter?.setNewData(data)
        }
        // The month text from the response overwrites whatever the picker wrote into this label,
        // and shows empty when the month is missing.
        tv_statistics_year.text = mPresenter.list?.data?.month?:""
        tv_statistics_done_count.text = mPresenter.list?.data?.standards.toString()
        tv_statistics_un_done_count.text = mPresenter.list?.data?.notStandards.toString()
    }
    /**
     * Always requests the month held in the presenter's shared filter.
     */
    private fun loadList(refresh : Boolean){
        mPresenter.loadList(mPresenter.filter, refresh)
    }

    /**
     * A successful chart load does not draw anything yet. It forwards the refresh flag to the list
     * request, and drawing waits for showStatisticsList.
     */
    override fun showStatisticsChart(rsp: EvaluteStatisticsChartRsp?,refresh:Boolean) {
        if(rsp == null ){
            mEasylayout?.refreshComplete()
            statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout,R.id.mBgRCRL)
        }else{
            loadList(refresh)
        }
    }

    /**
     * This is the only place that clears the loading layout and ends a successful pull-to-refresh.
     * Chart and list views are redrawn together from the presenter's cached data.
     */
    override fun showStatisticsList(rsp: EvaluteStatisticsListRsp?,refresh:Boolean) {
        // A list failure shows the failed layout even when the chart loaded. Retrying restarts
        // from the chart request.
        if(rsp == null ){
            mEasylayout?.refreshComplete()
            statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout,R.id.mBgRCRL)
        }else{
            // The loading layout is cleared before the redraw, so the chart and list are drawn in
            // their visible content area.
            statusLayoutManager?.showSuccessLayout()
            mEasylayout?.refreshComplete()
            reloadChartView()
            reloadListView()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
