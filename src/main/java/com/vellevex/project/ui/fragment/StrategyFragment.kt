/*
 * Runs a dashboard screen that first asks the presenter for the user's company and, once a company
 * id comes back, fills nine independent sections: project, employee and relation clouds, a KPI
 * line chart, evaluation, exam and training charts, a performance half-pie and headcount figures.
 * Each section has its own StatusLayoutManager. The section's load method shows a loading overlay
 * and calls the presenter. The matching show callback then switches the section to success, empty
 * or a failed layout whose retry control calls the same load method again. Shared state is the
 * company id, the selected org id and three user-picked periods; the time pickers and the org
 * popup change these and then reload only the affected section. Pull-to-refresh starts the whole
 * chain again from the company request.
 */
package com.vellevex.project.ui.fragment

import android.graphics.Color
import android.graphics.DashPathEffect
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.ajguan.library.EasyRefreshLayout
import com.ajguan.library.LoadModel
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler
import com.vellevex.base.common.BaseConstant
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ui.fragment.BaseMvpFragment
import com.vellevex.base.utils.TimeUtils
import com.vellevex.base.widgets.CustomPopWindow
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.EmloyeeCloudRsp
import com.vellevex.project.bean.EvaluteChartRsp
import com.vellevex.project.bean.ExamChartRsp
import com.vellevex.project.bean.KPIAllChartsBean
import com.vellevex.project.bean.OrgRsp
import com.vellevex.project.bean.PerformanceChartRsp
import com.vellevex.project.bean.ProjectCloudRsp
import com.vellevex.project.bean.RelationCloudRsp
import com.vellevex.project.bean.SimpleCompanyRsp
import com.vellevex.project.bean.StrartegyHumanRsp
import com.vellevex.project.bean.TrainChartRsp
import com.vellevex.project.injection.component.DaggerStrategyComponent
import com.vellevex.project.injection.module.StrategyModule
import com.vellevex.project.mvp.contract.StrategyContract
import com.vellevex.project.presenter.StrategyPresenter
import com.vellevex.project.tools.KPITool
import com.vellevex.project.tools.ReimbursementTool
import com.vellevex.project.ui.activity.AllKPIActivity
import com.vellevex.project.ui.activity.AllPerformanceActivity
import com.vellevex.project.ui.activity.EvaluteListActivity
import com.vellevex.project.ui.activity.HumanNewActivity
import com.vellevex.project.ui.activity.HumanNowActivity
import com.vellevex.project.ui.activity.RelationCloudActivity
import com.vellevex.project.ui.activity.TrainCourseListActivity
import com.vellevex.project.ui.activity.TrainStatisticsActivity
import com.vellevex.project.ui.adapter.EmloyeesCloudAdapter
import com.vellevex.project.ui.adapter.OrgAdapter
import com.vellevex.project.ui.adapter.ProjectCloudAdapter
import com.vellevex.project.ui.adapter.RelationCloudAdapter
import com.vellevex.project.ui.adapter.TrainBarChartMarker
import com.vellevex.project.ui.adapter.TrainLineChartMarker
import com.vellevex.project.widget.EvaluteChartMarker
import com.vellevex.project.widget.PersonalKPIMarker
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type

import java.text.DecimalFormat

import kotlinx.android.synthetic.main.fragment_startegy.*

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

import org.jetbrains.anko.support.v4.startActivity

/**
 * View side of StrategyContract. Every show callback that takes a nullable argument treats null as
 * a failed request and puts that section's status layout into the failed layout, so a load method
 * and its callback always come in pairs. Views come from Kotlin synthetic properties of
 * fragment_startegy, so every method that touches them must run after onCreateView has returned a
 * view.
 */
class StrategyFragment : BaseMvpFragment<StrategyPresenter>(), StrategyContract.View, View.OnClickListener {

    /**
     * Anchor for the org popup in showOrgPopup and the trigger for loadOrgs in onClick; it is
     * filled by initTitle.
     */
    private var switchView: TextView? = null
    /**
     * Shows the screen title first, then the company's orgName from showSimpleCompany, and later
     * the org name picked in the popup.
     */
    private var titleView: TextView? = null

    /**
     * Holds the popup that is open now; showOrgPopup dismisses and replaces it, so at most one org
     * popup exists at a time.
     */
    private var popWindow: CustomPopWindow? = null
    /**
     * Null until showSimpleCompany gets a response with a non-empty id; each cloud loader sends ""
     * while it is null.
     */
    private var companyId: String? = null

    /**
     * Wraps the whole content area. Its retry runs loadCompany(false), which on success reloads
     * all nine sections, not just one.
     */
    private var parentStatusLayout: StatusLayoutManager? = null
    private var projectStatusLayout: StatusLayoutManager? = null
    private var employeeStatusLayout: StatusLayoutManager? = null
    private var relationStatusLayout: StatusLayoutManager? = null
    private var kpiStatusLayout: StatusLayoutManager? = null
    private var evaluteStatusLayout: StatusLayoutManager? = null
    private var examStatusLayout: StatusLayoutManager? = null
    private var trainStatusLayout: StatusLayoutManager? = null
    private var performanceStatusLayout: StatusLayoutManager? = null
    private var humanStatusLayout: StatusLayoutManager? = null

    /**
     * Sent as the performance request month. The picker parses it with the pattern yyyy-MM, and
     * showPerformanceChart overwrites it with the month the server reports.
     */
    private var performanceMonth: String? = KPITool.getLastMonthString()
    /**
     * Empty means no org chosen; loadProjectCloud then sends "default" instead. It is set from the
     * company response and again from the org popup.
     */
    private var selectedOrgId: String = ""
    /**
     * Split on "-" into year and month by loadEmployeeCloud and parsed with yyyy-MM by the picker,
     * so it must keep that shape.
     */
    private var employeeTime: String = KPITool.getCurrentMonth()
    private var humanYear: String = KPITool.getCurrentYear()
    /**
     * Ten 365-day years in milliseconds, 315,360,000,000; leap days are not counted. The pickers
     * allow dates from now minus this span to now plus this span.
     */
    private val yearRangeMillis: Long = 10L * 365 * 24 * 3600 * 1000

    /**
     * Single click handler for every view registered in setupViews, initTitle, initPieChart and
     * initKpiChart. Picker branches change one period field and reload only the section that
     * depends on it; the other branches open detail screens and pass along the current period
     * where the target needs one.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.mSwitchTv -> {
                presenter.loadOrgs("android_tool")
            }
            R.id.tv_relation_detail -> {
                startActivity<RelationCloudActivity>()
            }
            R.id.tv_chart_detail -> {
                startActivity<AllKPIActivity>("showHeader" to true, "title" to "全员贡献值")
            }
            R.id.tv_employee_time -> {
                // The wheel opens on the month now stored in employeeTime, parsed with the same
                // pattern that the callback writes back.
                val date = KPITool.StrToDate(employeeTime, "yyyy-MM")
                val time = date.time

                // Year-and-month wheel. Cyclic wheels wrap around, and the selectable range is
                // centred on the current clock time, not on the stored value.
                val dialog = TimePickerDialog.Builder()
                        .setCancelStringId("取消")
                        .setSureStringId("确定")
                        .setYearText("年")
                        .setMonthText("月")
                        .setCyclic(true)
                        .setMinMillseconds(System.currentTimeMillis() - yearRangeMillis)
                        .setMaxMillseconds(System.currentTimeMillis() + yearRangeMillis)
                        .setCurrentMillseconds(time)
                        .setThemeColor(resources.getColor(R.color.common_red))
                        .setType(Type.YEAR_MONTH)
                        .setTitleStringId("")
                        .setWheelItemTextNormalColor(resources.getColor(R.color.timetimepicker_default_text_color))
                        .setWheelItemTextSelectorColor(resources.getColor(R.color.common_red))
                        .setWheelItemTextSize(12)
                        .setCallBack { timePickerView, millseconds ->
                            val time = TimeUtils.formatTime(millseconds, TimeUtils.YM_FORMAT)
                            // The label, the field and the reload all follow the same formatted
                            // string. If the text were updated without the field, the next request
                            // would still use the old month.
                            tv_employee_time.text = time
                            employeeTime = time!!
                            loadEmployeeCloud()
                        }.build()
                // The fragment must be attached, because activity!! throws when it is not.
                dialog.show(activity!!.supportFragmentManager, "YEAR_MONTH")
            }
            R.id.tv_human_year -> {
                // The year wheel works like the month wheel above, but uses yyyy, Type.YEAR and no
                // month text. A new pick reloads only the headcount section.
                val date = KPITool.StrToDate(humanYear, "yyyy")
                val time = date.time

                val dialog = TimePickerDialog.Builder()
                        .setCancelStringId("取消")
                        .setSureStringId("确定")
                        .setYearText("年")
                        .setCyclic(true)
                        .setMinMillseconds(System.currentTimeMillis() - yearRangeMillis)
                        .setMaxMillseconds(System.currentTimeMillis() + yearRangeMillis)
                        .setCurrentMillseconds(time)
                        .setThemeColor(resources.getColor(R.color.common_red))
                        .setType(Type.YEAR)
                        .setTitleStringId("")
                        .setWheelItemTextNormalColor(resources.getColor(R.color.timetimepicker_default_text_color))
                        .setWheelItemTextSelectorColor(resources.getColor(R.color.common_red))
                        .setWheelItemTextSize(12)
                        .setCallBack { timePickerView, millseconds ->
                            val time = TimeUtils.formatTime(millseconds, TimeUtils.Y_FORMAT)
                            tv_human_year.text = time
                            humanYear = time!!
                            loadHumanData()
                        }.build()
                dialog.show(activity!!.supportFragmentManager, "YEAR")
            }
            R.id.tv_performance_time -> {
                // performanceMonth is a nullable field here and may hold the month from the last
                // server response instead of the last pick; see showPerformanceChart.
                val date = KPITool.StrToDate(performanceMonth, "yyyy-MM")
                val time = date.time

                val dialog = TimePickerDialog.Builder()
                        .setCancelStringId("取消")
                        .setSureStringId("确定")
                        .setYearText("年")
                        .setMonthText("月")
                        .setCyclic(true)
                        .setMinMillseconds(System.currentTimeMillis() - yearRangeMillis)
                        .setMaxMillseconds(System.currentTimeMillis() + yearRangeMillis)
                        .setCurrentMillseconds(time)
                        .setThemeColor(resources.getColor(R.color.common_red))
                        .setType(Type.YEAR_MONTH)
                        .setTitleStringId("")
                        .setWheelItemTextNormalColor(resources.getColor(R.color.timetimepicker_default_text_color))
                        .setWheelItemTextSelectorColor(resources.getColor(R.color.common_red))
                        .setWheelItemTextSize(12)
                        .setCallBack { timePickerView, millseconds ->
                            val time = TimeUtils.formatTime(millseconds, TimeUtils.YM_FORMAT)
                            // A new month shows in the label at once and then triggers a reload.
                            // When the reply arrives, showPerformanceChart may replace
                            // performanceMonth with the server's yearMonth.
                            tv_performance_time.text = time
                            performanceMonth = time!!
                            loadPerformanceChart()
                        }.build()
                dialog.show(activity!!.supportFragmentManager, "YEAR_MONTH")
            }
            R.id.ll_human_content1 -> {
                startActivity<HumanNowActivity>()
            }
            R.id.ll_human_content2 -> {
                // Both headcount tiles open the same screen with the chosen year and differ only
                // in the flag value, "1" here and "2" below.
                startActivity<HumanNewActivity>("year" to humanYear, "flag" to "1")
            }
            R.id.ll_human_content3 -> {
                startActivity<HumanNewActivity>("year" to humanYear, "flag" to "2")
            }
            R.id.tv_performance_detail -> {
                startActivity<AllPerformanceActivity>("month" to performanceMonth!!)
            }
            R.id.tv_train_detail1 -> {
                startActivity<TrainCourseListActivity>()
            }
            R.id.tv_train_detail2 -> {
                startActivity<TrainStatisticsActivity>()
            }
            R.id.tv_evalute_detail -> {
                startActivity<EvaluteListActivity>()
            }
        }
    }

    /**
     * Two-digit month of the current clock turned into a number, so "03" becomes 3; showTrainChart
     * uses it to cut off future months.
     */
    private fun getCurrentMonth(): Int {
        return TimeUtils.formatNow("MM")!!.toInt()
    }

    /**
     * The base onCreateView result is ignored and this layout is inflated instead. The synthetic
     * view properties used everywhere else resolve against it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return inflater.inflate(R.layout.fragment_startegy, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    /**
     * Order matters here. Views and listeners are wired first, then every StatusLayoutManager is
     * built. loadCompany comes last so parentStatusLayout already exists when it shows its loading
     * overlay; the status fields are accessed with ?. everywhere, so an earlier call would
     * silently skip the overlay.
     */
    private fun setupViews() {
        initTitle()
        // Labels start with the default periods so they agree with the first requests sent from
        // showSimpleCompany.
        tv_employee_time.text = employeeTime
        tv_employee_time.onClick2(this)
        tv_train_detail1.onClick2(this)
        tv_train_detail2.onClick2(this)
        tv_evalute_detail.onClick2(this)
        tv_human_year.text = humanYear
        tv_human_year.onClick2(this)
        ll_human_content1.onClick2(this)
        ll_human_content2.onClick2(this)
        ll_human_content3.onClick2(this)
        tv_relation_detail.onClick2(this)
        tv_performance_time.onClick2(this)
        tv_performance_time.text = performanceMonth

        // Charts get their fixed styling once here; the show callbacks later replace only data,
        // axis bounds and formatters.
        initEasyRefresh()
        initKpiChart()
        initEvaluteChart()
        initExamCharts()
        initTrainCharts()
        initPieChart()

        // Each section builder follows one pattern. A tap on mBgRCRL, the clickable root of
        // status_failed_layout, or on the library's default error view reloads just that section.
        // The loading layout registers spin_kit as its click id, so the id check ignores taps on
        // it.
        projectStatusLayout = StatusLayoutManager.Builder(ll_project_layout).run {
            setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                override fun onCustomerChildClick(view: View) {
                    if (view.id == R.id.mBgRCRL) {
                        loadProjectCloud()
                    }
                }

                override fun onErrorChildClick(view: View) {
                    loadProjectCloud()
                }
            })
            build()
        }

        employeeStatusLayout = StatusLayoutManager.Builder(ll_employee_layout).run {
            setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                override fun onCustomerChildClick(view: View) {
                    if (view.id == R.id.mBgRCRL) {
                        loadEmployeeCloud()
                    }
                }

                override fun onErrorChildClick(view: View) {
                    loadEmployeeCloud()
                }
            })
            build()
        }

        relationStatusLayout = StatusLayoutManager.Builder(ll_relation_layout).run {
            setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                override fun onCustomerChildClick(view: View) {
                    if (view.id == R.id.mBgRCRL) {
                        loadRelationCloud()
                    }
                }

                override fun onErrorChildClick(view: View) {
                    loadRelationCloud()
                }
            })
            build()
        }

        // The retry passes false so the full-screen loading overlay is shown again, unlike a
        // pull-to-refresh.
        parentStatusLayout = StatusLayoutManager.Builder(ll_parent_layout).run {
            setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                override fun onCustomerChildClick(view: View) {
                    if (view.id == R.id.mBgRCRL) {
                        loadCompany(false)
                    }
                }

                override fun onErrorChildClick(view: View) {
                    loadCompany(false)
                }
            })
            build()
        }

        // The KPI and chart sections wrap the chart views directly and paint the status layouts
        // white, so overlays cover the chart area without showing the parent background.
        kpiStatusLayout = StatusLayoutManager.Builder(chart_combined).run {
            setDefaultLayoutsBackgroundColor(resources.getColor(R.color.white))
            setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                override fun onCustomerChildClick(view: View) {
                    if (view.id == R.id.mBgRCRL) {
                        loadKpiData()
                    }
                }

                override fun onErrorChildClick(view: View) {
                    loadKpiData()
                }
            })
            build()
        }

        evaluteStatusLayout = StatusLayoutManager.Builder(chart_evalute).run {
            setDefaultLayoutsBackgroundColor(resources.getColor(R.color.white))
            setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                override fun onCustomerChildClick(view: View) {
                    if (view.id == R.id.mBgRCRL) {
                        loadEvaluteChart()
                    }
                }

                override fun onErrorChildClick(view: View) {
                    loadEvaluteChart()
                }
            })
            build()
        }

        examStatusLayout = StatusLayoutManager.Builder(ll_exam_root).run {
            setDefaultLayoutsBackgroundColor(resources.getColor(R.color.white))
            setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                override fun onCustomerChildClick(view: View) {
                    if (view.id == R.id.mBgRCRL) {
                        loadExamChart()
                    }
                }

                override fun onErrorChildClick(view: View) {
                    loadExamChart()
                }
            })
            build()
        }

        trainStatusLayout = StatusLayoutManager.Builder(ll_train_root).run {
            setDefaultLayoutsBackgroundColor(resources.getColor(R.color.white))
            setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                override fun onCustomerChildClick(view: View) {
                    if (view.id == R.id.mBgRCRL) {
                        loadTrainChart()
                    }
                }

                override fun onErrorChildClick(view: View) {
                    loadTrainChart()
                }
            })
            build()
        }

        performanceStatusLayout = StatusLayoutManager.Builder(ll_performance_layout).run {
            setDefaultLayoutsBackgroundColor(resources.getColor(R.color.white))
            setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                override fun onCustomerChildClick(view: View) {
                    if (view.id == R.id.mBgRCRL) {
                        loadPerformanceChart()
                    }
                }

                override fun onErrorChildClick(view: View) {
                    loadPerformanceChart()
                }
            })
            build()
        }

        humanStatusLayout = StatusLayoutManager.Builder(ll_human).run {
            setDefaultLayoutsBackgroundColor(resources.getColor(R.color.white))
            setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                override fun onCustomerChildClick(view: View) {
                    if (view.id == R.id.mBgRCRL) {
                        loadHumanData()
                    }
                }

                override fun onErrorChildClick(view: View) {
                    loadHumanData()
                }
            })
            build()
        }

        // Starts the chain: showSimpleCompany fires all section loads once the company id is
        // known.
        loadCompany(false)
    }

    /**
     * Dagger injection supplies presenter. The presenter gets this view as mView, which it needs
     * before any load method runs.
     */
    override fun initViews() {
        DaggerStrategyComponent.builder()
                .activityComponent(activityComponent)
                .strategyModule(StrategyModule())
                .build()
                .inject(this)
        presenter.mView = this
    }

    /**
     * The title views sit in the inflated layout and are looked up through view. The casts throw
     * if view is null or the ids are missing, so this must run after onCreateView.
     */
    private fun initTitle() {
        switchView = view?.findViewById<View>(R.id.mSwitchTv) as TextView
        switchView?.onClick2(this)
        titleView = view?.findViewById<View>(R.id.mTitleTv) as TextView
        titleView?.text = "决策云"
    }

    /**
     * Fixed styling for the two-line evaluation chart. The axis minimum set here is replaced by
     * showEvaluteChart from the data.
     */
    private fun initEvaluteChart() {
        chart_evalute.run {
            setDrawBorders(true)
            setBorderColor(Color.parseColor("#5DC0D5"))
            description.isEnabled = false

            legend.run {
                isEnabled = true
                horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
                verticalAlignment = Legend.LegendVerticalAlignment.TOP
            }

            setPinchZoom(false)
            setNoDataText("暂无数据")
            setNoDataTextColor(resources.getColor(R.color.grey_500))

            axisRight.isEnabled = false
            isDoubleTapToZoomEnabled = false

            // The marker gets the chart reference before it is attached, so it can position its
            // popup against this chart when a point is highlighted.
            val mv = EvaluteChartMarker(this@StrategyFragment.context)

            // Set the marker to the chart
            mv.chartView = this
            marker = mv

            xAxis.apply {
                setDrawGridLines(false)
                position = XAxis.XAxisPosition.BOTTOM
                axisMinimum = 0.5f
                setCenterAxisLabels(true)
            }

            axisLeft.apply {
                setAxisMinimum(0f)
                setDrawAxisLine(false)
                // Dash of 10 px on and 10 px off, starting 3 px into the pattern. Because the left
                // axis line is switched off just above, this has no visible effect on that line.
                setAxisLineDashedLine(DashPathEffect(floatArrayOf(10f, 10f), 3f))
                // Adds 20 percent of the value range above the highest point so value labels on
                // the top curve are not clipped.
                spaceTop = 20f
            }
        }
    }

    /**
     * The exam charts reuse the training marker classes, constructed with 1 where initTrainCharts
     * passes 0.
     */
    private fun initExamCharts() {
        bar_chart_exam.run {
            description.isEnabled = false

            legend.run {
                isEnabled = true
            }

            setPinchZoom(false)
            setNoDataText("暂无数据")
            setNoDataTextColor(resources.getColor(R.color.grey_500))

            axisRight.isEnabled = false
            isDoubleTapToZoomEnabled = false
            // Values of stacked segments are drawn inside the bars rather than above them.
            setDrawValueAboveBar(false)

            val mv = TrainBarChartMarker(this@StrategyFragment.context, 1)

            // Set the marker to the chart
            mv.chartView = this
            marker = mv

            xAxis.apply {
                setDrawGridLines(false)
                position = XAxis.XAxisPosition.BOTTOM
                setDrawAxisLine(false)
                setCenterAxisLabels(true)
            }

            axisLeft.apply {
                setAxisMinimum(0f)
                setDrawAxisLine(false)
                setAxisLineDashedLine(DashPathEffect(floatArrayOf(10f, 10f), 3f))
            }
        }

        line_chart_exam.run {
            description.isEnabled = false

            setPinchZoom(false)
            setNoDataText("暂无数据")
            setNoDataTextColor(resources.getColor(R.color.grey_500))

            axisRight.isEnabled = false
            isDoubleTapToZoomEnabled = false

            val mv = TrainLineChartMarker(this@StrategyFragment.context, 1)

            // Set the marker to the chart
            mv.chartView = this
            marker = mv

            xAxis.apply {
                setDrawGridLines(false)
                position = XAxis.XAxisPosition.BOTTOM
                setDrawAxisLine(true)
                setCenterAxisLabels(true)
            }

            axisLeft.apply {
                setAxisMinimum(0f)
                setDrawAxisLine(false)
                setAxisLineDashedLine(DashPathEffect(floatArrayOf(10f, 10f), 3f))
            }
        }
    }

    /**
     * Styling for the grouped bar chart and the completion line chart. The line chart is later
     * zoomed and scrolled by showTrainChart.
     */
    private fun initTrainCharts() {
        bar_chart_train.run {
            description.isEnabled = false

            legend.run {
                isEnabled = true
            }

            setPinchZoom(false)
            setNoDataText("暂无数据")
            setNoDataTextColor(resources.getColor(R.color.grey_500))

            axisRight.isEnabled = false
            isDoubleTapToZoomEnabled = false

            val mv = TrainBarChartMarker(this@StrategyFragment.context, 0)

            // Set the marker to the chart
            mv.chartView = this
            marker = mv

            xAxis.apply {
                setDrawGridLines(false)
                position = XAxis.XAxisPosition.BOTTOM
                setDrawAxisLine(false)
                setCenterAxisLabels(true)
            }

            axisLeft.apply {
                setAxisMinimum(0f)
                setDrawAxisLine(false)
                setAxisLineDashedLine(DashPathEffect(floatArrayOf(10f, 10f), 3f))
            }
        }

        line_chart_train.run {
            description.isEnabled = false

            setPinchZoom(false)
            setNoDataText("暂无数据")
            setNoDataTextColor(resources.getColor(R.color.grey_500))

            axisRight.isEnabled = false
            isDoubleTapToZoomEnabled = false

            // Legend entries sit close together and start at the left, which leaves room for the
            // two long completion labels.
            legend.run {
                xEntrySpace = 2f
                horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
            }

            val mv = TrainLineChartMarker(this@StrategyFragment.context, 0)

            // Set the marker to the chart
            mv.chartView = this
            marker = mv

            xAxis.apply {
                setDrawGridLines(false)
                position = XAxis.XAxisPosition.BOTTOM
                setDrawAxisLine(true)
                setCenterAxisLabels(true)
            }

            axisLeft.apply {
                setAxisMinimum(0f)
                setDrawAxisLine(false)
                setAxisLineDashedLine(DashPathEffect(floatArrayOf(10f, 10f), 3f))
            }
        }
    }

    /**
     * Half-donut for the performance split. Touch is off, so slices never highlight and no marker
     * is needed; the detail button is wired here as well.
     */
    fun initPieChart() {
        tv_performance_detail.setOnClickListener(this)
        pie_chart_performance.run {
            setNoDataText("暂无数据")
            setNoDataTextColor(resources.getColor(R.color.text_light_dark))
            // Slice values are given to the formatter as percentages of the total, which
            // BalanceValueFormatter then prints with a % sign.
            setUsePercentValues(true)
            setTouchEnabled(false)
            description.isEnabled = false

            setHighlightPerTapEnabled(false)

            legend.isEnabled = false

            holeRadius = 70f
            setHighlightPerTapEnabled(false)

            // Starting at 180 degrees with a 180-degree sweep draws only the upper half of the
            // ring.
            rotationAngle = 180f

            maxAngle = 180f // half chart

            // Moves the centre text up by 20 so it sits inside the visible half of the hole rather
            // than at the full circle's centre.
            setCenterTextOffset(0f, -20f)

            isDrawHoleEnabled = true
            setHoleColor(Color.WHITE)
            setDrawCenterText(true)
            setEntryLabelTextSize(11f)
            setEntryLabelColor(resources.getColor(R.color.grey_500))

            setExtraOffsets(10f, 10f, 10f, 10f)
        }
    }

    /**
     * On pull-to-refresh the refresh header already shows progress, so the overlay is skipped.
     * showSimpleCompany ends the refresh in both outcomes.
     */
    private fun loadCompany(isRefresh: Boolean) {
        if (!isRefresh) {
            parentStatusLayout?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
        }
        presenter.loadSimpleCompany("android_tool")
    }

    /**
     * Called on first load, on retry and after an org pick, so it always reads the latest
     * selectedOrgId and companyId.
     */
    private fun loadProjectCloud() {
        projectStatusLayout?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
        val orgId = if (!TextUtils.isEmpty(selectedOrgId)) selectedOrgId else "default"
        presenter.loadProjectCloud(companyId ?: "", orgId)
    }

    /**
     * A value with exactly one "-" is sent as year and month; any other shape sends "0" for both.
     */
    private fun loadEmployeeCloud() {
        val times = employeeTime.split("-")
        val year = if (times.size == 2) times[0] else "0"
        val month = if (times.size == 2) times[1] else "0"

        employeeStatusLayout?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
        presenter.loadEmployeeCloud(companyId ?: "", year, month)
    }

    /**
     * This loader and those below follow the same pattern: overlay first, then the presenter
     * request, whose reply arrives in the matching show method.
     */
    private fun loadRelationCloud() {
        relationStatusLayout?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
        presenter.loadRelationCloud(companyId ?: "")
    }

    private fun loadKpiData() {
        kpiStatusLayout?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
        presenter.loadKpiAllCharts()
    }

    private fun loadEvaluteChart() {
        evaluteStatusLayout?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
        presenter.loadEvaluteChart()
    }

    private fun loadExamChart() {
        examStatusLayout?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
        presenter.loadExamChart()
    }

    private fun loadTrainChart() {
        trainStatusLayout?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
        presenter.loadTrainChart()
    }

    private fun loadPerformanceChart() {
        performanceStatusLayout?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
        // performanceMonth must be non-null here. After each response it holds the server's
        // yearMonth from showPerformanceChart, not necessarily the month the user picked.
        presenter.loadPerformanceChart(performanceMonth!!)
    }

    private fun loadHumanData() {
        humanStatusLayout?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
        presenter.loadStrategyHuman(humanYear)
    }

    /**
     * Only pull-down refresh is used; load-more is disabled, so onLoadMore is left empty.
     */
    private fun initEasyRefresh() {
        mEasylayout.setLoadMoreModel(LoadModel.NONE)
        mEasylayout.addEasyEvent(object : EasyRefreshLayout.EasyEvent {
            override fun onLoadMore() {

            }

            override fun onRefreshing() {
                loadCompany(true)
            }

        })
    }

    /**
     * Styling for the KPI average chart. Its y axis is fixed to the 0..100 range.
     */
    fun initKpiChart() {
        tv_chart_detail.setOnClickListener(this)

        chart_combined.run {
            setDrawBorders(true)
            description.isEnabled = false

            legend.run {
                isEnabled = false
            }

            setPinchZoom(false)
            setNoDataText("暂无数据")
            setNoDataTextColor(resources.getColor(R.color.grey_500))

            axisRight.isEnabled = false
            isDoubleTapToZoomEnabled = false

            // Only the line layer of the combined data is drawn.
            drawOrder = arrayOf(CombinedChart.DrawOrder.LINE)
            setBorderColor(Color.parseColor("#FF7460"))

            val mv = PersonalKPIMarker(this@StrategyFragment.context)

            // Set the marker to the chart
            mv.chartView = this
            marker = mv

            xAxis.apply {
                setDrawGridLines(false)
                position = XAxis.XAxisPosition.BOTTOM
                axisMinimum = 0.5f
                setCenterAxisLabels(true)
            }

            // Fixed bounds, so values outside 0..100 fall outside the plotted area.
            axisLeft.apply {
                setAxisMinimum(0f)
                setAxisMaximum(100f)
                setAxisLineDashedLine(DashPathEffect(floatArrayOf(10f, 10f), 3f))
            }
        }
    }

    /**
     * Null means failure. An empty list shows the empty layout, and otherwise at most the first
     * three items are shown in a single row.
     */
    override fun showProjectCloud(list: List<ProjectCloudRsp>?) {
        if (list != null) {
            projectStatusLayout?.showSuccessLayout()
            if (list.isNotEmpty()) {
                val beans = list.run {
                    // subList gives a view over the response list rather than a copy, so the
                    // response list is kept alive with the adapter.
                    if (this.size > 3) {
                        subList(0, 3)
                    } else {
                        list
                    }
                }
                // Span count equals the item count, so one to three items always fill one row; the
                // empty case never reaches here, so the span is never 0.
                val manager = GridLayoutManager(activity, beans.size, GridLayoutManager.VERTICAL, false)
                recycler_project_cloud.layoutManager = manager
                val adapter = ProjectCloudAdapter(beans)
                recycler_project_cloud.adapter = adapter
                recycler_project_cloud.isNestedScrollingEnabled = false

                adapter.setOnItemClickListener { _, _, position ->
                    if (!TextUtils.isEmpty(selectedOrgId)) {
                        selectedOrgId
                    }
                    // Opens the project list through the router with the tapped item's status and
                    // the org id as it is at tap time, using 56578 as the request code.
                    ARouter.getInstance().build("/projectCenter/projectListShow")
                            .withString("projectStatus", adapter.data[position].projectStatus ?: "")
                            .withString("orgId", selectedOrgId)
                            .navigation(activity, 56578)
                }
            } else {
                projectStatusLayout?.showEmptyLayout()
            }
        } else {
            projectStatusLayout?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
        }
    }

    /**
     * An empty org list shows a toast and no popup.
     */
    override fun showOrgs(result: List<OrgRsp>) {
        if (result.isNotEmpty()) {
            showOrgPopup(result)
        } else {
            RxToast.info("暂无部门")
        }
    }

    /**
     * Closes any popup that is already open before building the new one, so repeated taps on the
     * switch do not stack windows.
     */
    private fun showOrgPopup(orgList: List<OrgRsp>) {
        if (popWindow != null) {
            popWindow!!.dissmiss()
            popWindow = null
        }
        // The list is wired before the window exists. The item listener reads the popWindow field
        // only at tap time, which comes after it is assigned below.
        val contentView = LayoutInflater.from(activity).inflate(R.layout.item_recycler_base, null)
        setupOrgList(contentView, orgList)
        val builder = CustomPopWindow.PopupWindowBuilder(activity!!).apply {
            setView(contentView)
            enableBackgroundDark(true)
            setBgDarkAlpha(0.7f)
            setAnimationStyle(R.style.CustomPopWindowStyle)
            size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // The local name hides the field; the new window is stored in the field only after it is
        // shown.
        val popWindow = builder.create()
        popWindow.showAsDropDown(switchView!!, 0, 0)
        this.popWindow = popWindow
    }

    /**
     * Vertical org list for the popup. A pick closes the popup, updates the title and
     * selectedOrgId and reloads only the project section.
     */
    private fun setupOrgList(view: View, orgList: List<OrgRsp>) {
        val recyclerView = view.findViewById<View>(R.id.recycler) as RecyclerView
        val manager = LinearLayoutManager(activity)
        manager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = manager

        val adapter = OrgAdapter()
        adapter.setNewData(orgList)
        recyclerView.adapter = adapter

        adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            popWindow?.dissmiss()
            // The id comes from adapter data and the title from orgList. Both hold the same items,
            // since setNewData was given orgList.
            selectedOrgId = adapter.data[position].orgId.toString()
            titleView?.text = orgList[position].orgName
            loadProjectCloud()
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Fills three parts of the employee section. Each part is skipped on its own when its list is
     * missing; unlike the project and relation sections, an empty work list leaves the section in
     * success with nothing drawn rather than the empty layout.
     */
    override fun showEmployeeCloud(rsp: EmloyeeCloudRsp?) {
        if (rsp != null) {
            employeeStatusLayout?.showSuccessLayout()

            if (rsp.employeeWorks != null && rsp.employeeWorks!!.isNotEmpty()) {
                val cloudBeans = mutableListOf<RelationCloudAdapter.MyBean>()
                rsp.employeeWorks?.run {
                    for (bean in this) {
                        val myBean = RelationCloudAdapter.MyBean(bean?.name, bean?.count.toString(), bean?.color, bean?.type.toString())
                        cloudBeans.add(myBean)
                    }
                }

                // Keeps at most four tiles, shown in one row as in showProjectCloud.
                val beans = cloudBeans.run {
                    if (this.size > 4) {
                        subList(0, 4)
                    } else {
                        cloudBeans
                    }
                }
                val manager = GridLayoutManager(activity, beans.size, GridLayoutManager.VERTICAL, false)
                recycler_emloyees_poples_resume.layoutManager = manager
                val adapter = RelationCloudAdapter(beans)
                // Each tile opens the full KPI list filtered to its type for the month the cloud
                // was loaded with; name and type must be non-null or the tap throws.
                adapter.setOnItemClickListener { _, _, position ->
                    val bean = beans[position]
                    startActivity<AllKPIActivity>("showHeader" to false,
                            "title" to bean.name!!,
                            "time" to employeeTime,
                            "type" to bean.type!!)
                }
                adapter.setNeedShadow(false)
                recycler_emloyees_poples_resume.adapter = adapter
                recycler_emloyees_poples_resume.isNestedScrollingEnabled = false
            }

            // Interleave the first and second half so the two-column grid reads top to bottom
            val emloyeesRanks = mutableListOf<EmloyeeCloudRsp.EmployeeDevote>()
            // For 5 items the index order is 0,3,1,4,2: a row-major two-column grid then shows
            // 0,1,2 down the left and 3,4 down the right. For 4 items it is 0,2,1,3. An odd count
            // adds 1 so the longer half stays on the left.
            if (rsp.employeeDevotes != null && rsp.employeeDevotes?.size!! > 0) {
                for (i in 0 until rsp.employeeDevotes!!.size) {
                    if (i % 2 == 0) {
                        emloyeesRanks.add(rsp.employeeDevotes!![i / 2]!!)
                    } else {
                        emloyeesRanks.add(rsp.employeeDevotes!![(i + 1) / 2 + rsp.employeeDevotes!!.size / 2 - 1 + if (rsp.employeeDevotes!!.size % 2 != 0) 1 else 0]!!)
                    }
                }
            }
            // The rank adapter is rebuilt even when the list is empty, which clears any ranking
            // from an earlier load.
            val manager = GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false)
            recycler_emloyees_rank.layoutManager = manager
            val adapter = EmloyeesCloudAdapter(emloyeesRanks)
            recycler_emloyees_rank.adapter = adapter
            recycler_emloyees_rank.isNestedScrollingEnabled = false

            // Type 0 fills the average, 1 the highest and 2 the lowest score; other types and null
            // entries are ignored, and fields without a matching entry keep their old text.
            if (rsp.devoteCounts != null && rsp.devoteCounts!!.isNotEmpty()) {
                rsp.devoteCounts?.run {
                    for (s in this) {
                        when (s?.type) {
                            0 -> {
                                tv_average.text = s.devoteScore
                            }
                            1 -> {
                                tv_highest.text = s.devoteScore
                            }
                            2 -> {
                                tv_lowest.text = s.devoteScore
                            }
                        }
                    }
                }
            }
        } else {
            employeeStatusLayout?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
        }
    }

    /**
     * Works like the project section but with at most four tiles, a shadow on each tile and no
     * click handling.
     */
    override fun showRelationCloud(list: List<RelationCloudRsp>?) {
        if (list != null) {
            relationStatusLayout?.showSuccessLayout()

            if (list.isNotEmpty()) {
                val cloudBeans = mutableListOf<RelationCloudAdapter.MyBean>()
                for (bean in list) {
                    val myBean = RelationCloudAdapter.MyBean(bean.name, bean.number)
                    cloudBeans.add(myBean)
                }

                val beans = cloudBeans.run {
                    if (this.size > 4) {
                        subList(0, 4)
                    } else {
                        cloudBeans
                    }
                }
                val manager = GridLayoutManager(activity, beans.size, GridLayoutManager.VERTICAL, false)
                recycler_relation.layoutManager = manager
                val adapter = RelationCloudAdapter(beans).apply {
                    setNeedShadow(true)
                }
                recycler_relation.adapter = adapter
                recycler_relation.isNestedScrollingEnabled = false
            } else {
                relationStatusLayout?.showEmptyLayout()
            }

        } else {
            relationStatusLayout?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
        }
    }

    /**
     * Stops the refresh spinner first, so both success and failure end a pull-to-refresh. A
     * response without an id counts as failure.
     */
    override fun showSimpleCompany(rsp: SimpleCompanyRsp?) {
        mEasylayout.refreshComplete()
        if (rsp != null && !TextUtils.isEmpty(rsp.id)) {
            parentStatusLayout?.showSuccessLayout()

            companyId = rsp.id
            // Publishes the company id through a shared constant for code outside this fragment;
            // an absent id becomes "".
            BaseConstant.textOne = companyId ?: ""
            titleView?.text = rsp.orgName
            selectedOrgId = rsp.orgId.toString()

            // These calls come after companyId and selectedOrgId are set, because the cloud
            // loaders read those fields. Each section then loads and fails on its own.
            loadProjectCloud()
            loadEmployeeCloud()
            loadRelationCloud()
            loadKpiData()
            loadEvaluteChart()
            loadExamChart()
            loadTrainChart()
            loadPerformanceChart()
            loadHumanData()
        } else {
            parentStatusLayout?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
        }
    }

    /**
     * A null bean means failure. A missing or empty data list leaves the chart as it was while the
     * layout still shows success.
     */
    override fun showKpiAllCharts(bean: KPIAllChartsBean?) {
        if (bean != null) {
            kpiStatusLayout?.showSuccessLayout()
            if (bean.data != null && bean.data!!.size > 0) {
                val data = CombinedData()
                val chartData = bean.data!!
                if (chartData.size > 0) {
                    // The combined data holds only the line layer built by KPITool; the month
                    // labels come from the same list, so index i of the labels belongs to the i-th
                    // point.
                    data.setData(KPITool.buildAvgLineData(chartData, true))
                    val monthLabels = KPITool.getMonthLabels(chartData)
                    chart_combined.run {
                        this.data = data
                        // Forcing size + 1 labels puts one tick at each cell boundary, and the
                        // centred labels then fall between ticks.
                        xAxis.setLabelCount(chartData.size + 1, true)
                        xAxis.axisMinimum = data.xMin - KPITool.xOffset
                        xAxis.axisMaximum = data.xMax + KPITool.xOffset
                        xAxis.valueFormatter = KpiXAxisFormatter(monthLabels)
                        animate()
                    }
                }
            }
        } else {
            kpiStatusLayout?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
        }

    }

    /**
     * Maps an x value to a month label by truncating it to an index; values above the label count
     * give an empty string.
     */
    class KpiXAxisFormatter(val formatValues: List<String>) : IAxisValueFormatter {
        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            if (value.toInt() > formatValues.size) return ""
            val index = value.toInt()
            return formatValues[index % formatValues.size]
        }
    }

    override fun showEvaluteChart(rsp: EvaluteChartRsp?) {
        if (rsp != null) {
            evaluteStatusLayout?.showSuccessLayout()
            // When canReply is false or missing, the whole chart block is hidden while the status
            // layout still shows success.
            if (rsp.data?.canReply == true) {
                ll_evalute_chart.visibility = View.VISIBLE
                if (rsp.data!!.data != null && rsp.data!!.data!!.isNotEmpty()) {

                    val evaluteValues = mutableListOf<Entry>()
                    val answerValues = mutableListOf<Entry>()
                    val evaluteLabels = mutableListOf<String>()
                    // Each month adds one label and two points with the same x, one per series;
                    // both entries keep the source bean so the marker can show its details.
                    rsp.data?.data?.forEachIndexed { i, bean ->
                        evaluteLabels.add("${bean.month!!}月")
                        // x = i + 0.5 puts month i in the middle of cell [i, i+1). For three
                        // months the points sit at 0.5, 1.5 and 2.5, and the axis below runs from
                        // 0 to 3.
                        val entry1 = Entry(i + 0.5f, bean.evaluateCount!!.toFloat())
                        val entry2 = Entry(i + 0.5f, bean.replyCount!!.toFloat())
                        entry1.data = bean
                        entry2.data = bean
                        evaluteValues.add(entry1)
                        answerValues.add(entry2)
                    }

                    val set1 = LineDataSet(evaluteValues, "评价数")
                    set1.axisDependency = YAxis.AxisDependency.LEFT
                    set1.setDrawValues(true)
                    set1.color = Color.parseColor("#5DC0D5")
                    set1.setDrawCircleHole(true)
                    set1.circleColor = set1.color
                    set1.lineWidth = 3f
                    set1.circleRadius = 2f
                    set1.mode = LineDataSet.Mode.CUBIC_BEZIER

                    val set2 = LineDataSet(answerValues, "复评数")
                    set2.axisDependency = YAxis.AxisDependency.LEFT
                    set2.setDrawValues(true)
                    set2.color = Color.parseColor("#7E54D9")
                    set2.setDrawCircleHole(true)
                    set2.circleColor = set2.color
                    set2.lineWidth = 3f
                    set2.circleRadius = 2f
                    set2.mode = LineDataSet.Mode.CUBIC_BEZIER

                    // Series order sets the legend order: evaluations first, replies second.
                    val lineData = LineData(set1)
                    lineData.addDataSet(set2)

                    chart_evalute.run {
                        // With n months this gives n + 1 ticks from xMin - 0.5 = 0 to xMax + 0.5 =
                        // n. The tick at n gets an empty label from EvaluteXAxisFormatter.
                        xAxis.setLabelCount(evaluteLabels.size + 1, true)
                        xAxis.axisMinimum = lineData.xMin - 0.5f
                        xAxis.axisMaximum = lineData.xMax + 0.5f
                        xAxis.valueFormatter = EvaluteXAxisFormatter(evaluteLabels)
                        lineData.setDrawValues(true)
                        lineData.setValueFormatter(EvaluteValueFormatter)
                        lineData.setValueTextSize(9f)
                        lineData.setValueTextColor(resources.getColor(R.color.text_normal))
                        data = lineData
                        invalidate()
                    }
                }
            } else {
                ll_evalute_chart.visibility = View.GONE
            }
        } else {
            evaluteStatusLayout?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
        }
    }

    /**
     * Null response or missing data shows the failed layout. The bar part and the line part then
     * each draw only when their own list is non-empty.
     */
    override fun showExamChart(rsp: ExamChartRsp?) {
        if (rsp != null) {
            examStatusLayout?.showSuccessLayout()
            if (rsp.data != null) {
                if (rsp.data?.examStatistics != null && rsp.data?.examStatistics!!.isNotEmpty()) {

                    val examStatisticVals = mutableListOf<BarEntry>()
                    val exam1StatisVals = mutableListOf<Entry>()
                    val statisLabels = mutableListOf<String>()
                    // Each year always adds a label, but adds a bar only when it has at least two
                    // exam types; only the first two type values are stacked.
                    rsp.data!!.examStatistics!!.forEachIndexed { i, statistic ->
                        statisLabels.add(statistic.year!!)
                        if (statistic.examType!!.size >= 2) {
                            val values = floatArrayOf(statistic.examType!![0].examTypeValue!!.toFloat(),
                                    statistic.examType!![1].examTypeValue!!.toFloat())
                            // A BarEntry built from a float array is one stacked bar, with the
                            // first value at the bottom and the second on top, both at the year's
                            // cell centre.
                            examStatisticVals.add(BarEntry((i + 0.5).toFloat(), values))
                        }
                    }

                    val set1: BarDataSet

                    // create a stacked dataset
                    set1 = BarDataSet(examStatisticVals, null)
                    // The two stack labels and colours line up with the two stacked values by
                    // position, so they must keep the same order as examType.
                    set1.stackLabels = arrayOf("素质考试", "技术考试")
                    set1.setColors(listOf(Color.parseColor("#5B8FF9"), Color.parseColor("#5AD8A6")))

                    val labels = statisLabels
                    bar_chart_exam!!.xAxis.valueFormatter = ExamXAxisFormatter(labels)


                    // Bars take 0.4 of each one-unit year cell, centred on the i + 0.5 x values.
                    val barData = BarData(set1)
                    barData.barWidth = 0.4f

                    barData.setValueFormatter(ExamValueFormatter)
                    barData.setValueTextSize(9f)
                    barData.setValueTextColor(resources.getColor(R.color.text_normal))

                    bar_chart_exam.apply {
                        xAxis.axisMinimum = barData.xMin - 0.5f
                        xAxis.mAxisMaximum = barData.xMax + 0.5f
                        xAxis.axisMaximum = labels.size.toFloat()
                        data = barData
                        animate()
                    }

                }
                if (rsp.data?.examProportion != null && rsp.data?.examProportion!!.isNotEmpty()) {

                    val exam1StatisVals = mutableListOf<Entry>()
                    val exam2StatisVals = mutableListOf<Entry>()
                    val statisLabels = mutableListOf<String>()
                    rsp.data!!.examProportion!!.forEachIndexed { i, statistic ->
                        statisLabels.add(statistic.year!!)
                        if (statistic.proportion!!.size >= 1) {
                            // Points sit at i + 0.5, the middle of each year's cell on the
                            // 0..labels.size x axis set below.
                            val e1 = Entry((i + 0.5).toFloat(), statistic.proportion!![0].activeStaff!!.toFloat())
                            val e2 = Entry((i + 0.5).toFloat(), statistic.proportion!![0].examNumber!!.toFloat())
                            e1.data = statistic.proportion!![0]
                            e2.data = statistic.proportion!![0]
                            exam1StatisVals.add(e1)
                            exam2StatisVals.add(e2)
                        }
                    }

                    // Both series are filled at alpha 30 out of 255, so the two overlapping areas
                    // stay readable; the values are drawn by the line data settings below, not by
                    // the sets.
                    val set1 = LineDataSet(exam1StatisVals, "在职人数")
                    set1.axisDependency = YAxis.AxisDependency.LEFT
                    set1.setDrawValues(false)
                    set1.setColor(Color.parseColor("#5B8FF9"))
                    set1.setFillAlpha(30)
                    set1.fillColor = set1.color
                    set1.setDrawCircleHole(true)
                    set1.circleColor = set1.color
                    set1.setDrawFilled(true)
                    set1.lineWidth = 3f
                    set1.circleRadius = 2f
                    set1.mode = LineDataSet.Mode.CUBIC_BEZIER

                    val set2 = LineDataSet(exam2StatisVals, "参加人数")
                    set2.axisDependency = YAxis.AxisDependency.LEFT
                    set2.setDrawValues(false)
                    set2.setColor(Color.parseColor("#5AD8A6"))
                    set2.setFillAlpha(30)
                    set2.fillColor = set2.color
                    set2.setDrawFilled(true)
                    set2.setDrawCircleHole(true)
                    set2.circleColor = set2.color
                    set2.lineWidth = 3f
                    set2.circleRadius = 2f
                    set2.mode = LineDataSet.Mode.CUBIC_BEZIER

                    val labels = statisLabels

                    val lineData = LineData(set1)
                    lineData.addDataSet(set2)

                    line_chart_exam.apply {
                        xAxis.axisMinimum = 0f
                        // These bounds give each year one centred cell, so they must move
                        // together with the 0.5 offset used for the entries.
                        xAxis.axisMaximum = labels.size.toFloat()
                        xAxis.setLabelCount(labels.size + 1, true)
                        xAxis.valueFormatter = ExamLineXAxisFormatter(labels)
                        lineData.setDrawValues(true)
                        lineData.setValueFormatter(ExamLineValueFormatter)
                        lineData.setValueTextSize(9f)
                        lineData.setValueTextColor(resources.getColor(R.color.text_normal))
                        data = lineData
                        invalidate()
                    }

                }
            } else {
                examStatusLayout?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
            }
        } else {
            examStatusLayout?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
        }
    }

    /**
     * Same structure as showExamChart: a response-level failure check, then grouped bars per year
     * and a monthly completion line, each drawn only when its list is non-empty.
     */
    override fun showTrainChart(rsp: TrainChartRsp?) {
        if (rsp != null) {
            trainStatusLayout?.showSuccessLayout()
            if (rsp.data != null) {
                if (rsp.data?.typeChart != null && rsp.data?.typeChart!!.isNotEmpty()) {

                    val quantityVals = mutableListOf<BarEntry>()
                    val safeVals = mutableListOf<BarEntry>()
                    val statisLabels = mutableListOf<String>()
                    // Each year adds one bar to each of the two sets; the x values given here are
                    // replaced when the bars are grouped below.
                    rsp.data!!.typeChart!!.forEachIndexed { i, statistic ->
                        statisLabels.add(statistic.year!!)
                        val e1 = BarEntry((i + 0.5).toFloat(), statistic.quantityCount!!.toFloat())
                        val e2 = BarEntry((i + 0.5).toFloat(), statistic.safeCount!!.toFloat())
                        quantityVals.add(e1)
                        safeVals.add(e2)
                    }

                    val set1: BarDataSet

                    // create a dataset and give it a type
                    set1 = BarDataSet(quantityVals, "素质培训")
                    set1.color = Color.parseColor("#5B8FF9")
                    val set3 = BarDataSet(safeVals, "技术培训")
                    set3.color = Color.parseColor("#5AD8A6")

                    val labels = statisLabels
                    bar_chart_train!!.xAxis.valueFormatter = TrainXAxisFormatter(labels)


                    // Two sets give two bars side by side per year, with the quantity set first
                    // and the safety set second.
                    val barData = BarData(set1, set3)
                    barData.barWidth = 0.4f

                    barData.setDrawValues(true)
                    barData.setValueFormatter(TrainValueFormatter)
                    barData.setValueTextSize(9f)
                    barData.setValueTextColor(resources.getColor(R.color.text_normal))


                    // The group width must come to exactly one x unit: (barWidth 0.4 + barSpace
                    // 0.02) * 2 sets + groupSpace 0.16 = 1.0. Starting at 0, group i then spans
                    // [i, i+1) and sits under label i. groupBars moves the entries itself,
                    // replacing the i + 0.5 x values set above. If barWidth or the set count
                    // changes, these spaces must change too.
                    barData.groupBars(0f, 0.16f, 0.02f)

                    bar_chart_train.apply {
                        xAxis.axisMinimum = barData.xMin - 0.5f
                        xAxis.mAxisMaximum = barData.xMax + 0.5f
                        xAxis.axisMaximum = labels.size.toFloat()
                        data = barData
                        animate()
                    }

                }
                if (rsp.data?.completionChart != null && rsp.data?.completionChart!!.isNotEmpty()) {

                    val typeChart = rsp.data?.completionChart
                    val quantityVals = mutableListOf<Entry>()
                    val safeVals = mutableListOf<Entry>()
                    val statisLabels = mutableListOf<String>()
                    // Every month gets a label, but only indices up to the current month minus one
                    // get points. In the third month, indices 0, 1 and 2 get points at 0.5, 1.5
                    // and 2.5, while later months stay labelled but empty.
                    typeChart!!.forEachIndexed { index, bean ->
                        statisLabels.add("${bean.month!!}月")
                        // only months up to the current one get points
                        if (index <= getCurrentMonth() - 1) {
                            val e1 = Entry((index + 0.5).toFloat(), bean.drPercent!!.toFloat())
                            val e2 = Entry((index + 0.5).toFloat(), bean.dnrPercent!!.toFloat())
                            quantityVals.add(e1)
                            safeVals.add(e2)
                        }
                    }

                    val set1: LineDataSet = LineDataSet(quantityVals, "必修完成占比")
                    set1.axisDependency = YAxis.AxisDependency.LEFT
                    set1.setDrawValues(false)
                    set1.color = Color.parseColor("#5B8FF9")
                    set1.setFillAlpha(30)
                    set1.fillColor = set1.color
                    set1.setDrawCircleHole(true)
                    set1.circleColor = set1.color
                    set1.setDrawFilled(true)
                    set1.lineWidth = 3f
                    set1.circleRadius = 2f
                    set1.mode = LineDataSet.Mode.LINEAR

                    val set2: LineDataSet = LineDataSet(safeVals, "选修完成占比")
                    set2.axisDependency = YAxis.AxisDependency.LEFT
                    set2.setDrawValues(false)
                    set2.setColor(Color.parseColor("#5AD8A6"))
                    set2.setFillAlpha(30)
                    set2.fillColor = set2.color
                    set2.setDrawFilled(true)
                    set2.setDrawCircleHole(true)
                    set2.circleColor = set2.color
                    set2.lineWidth = 3f
                    set2.circleRadius = 2f
                    set2.mode = LineDataSet.Mode.LINEAR

                    val labels = statisLabels

                    val lineData = LineData(set1)
                    lineData.addDataSet(set2)

                    // The axis spans one cell per month label, including months without points, so
                    // the curve stops partway across.
                    line_chart_train.apply {
                        xAxis.axisMinimum = 0f
                        xAxis.axisMaximum = labels.size.toFloat()
                        xAxis.setCenterAxisLabels(true)
                        xAxis.valueFormatter = TrainLineXAxisFormatter(labels)
                        // One DecimalFormat is shared by the axis and value formatters, so both
                        // show at most one decimal, for example 12.34 as 12.3 and 5.0 as 5.
                        val decimalFormat = DecimalFormat("#.#")
                        axisLeft.valueFormatter = TrainAxisFormatter(decimalFormat)
                        legend.textSize = 9f
                        // A minimum x scale of 2 keeps the chart zoomed to at most half the month
                        // range, so the view can scroll and moveViewToX has an effect.
                        viewPortHandler.setMinimumScaleX(2f)
                        xAxis.textSize = 9f
                        lineData.setDrawValues(true)
                        lineData.setValueFormatter(TrainLineValueFormatter(decimalFormat))
                        lineData.setValueTextSize(9f)
                        lineData.setValueTextColor(resources.getColor(R.color.text_normal))
                        data = lineData
                        invalidate()
                        // Runs after the data is set, so the scroll target exists; it scrolls
                        // toward the current month's point.
                        moveViewToX(getMonthPosition(quantityVals))
                    }

                }
            } else {
                trainStatusLayout?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
            }
        } else {
            trainStatusLayout?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
        }
    }

    /**
     * Returns the x of the current month's entry when the list is long enough, otherwise the last
     * entry's x. In the third month with 12 entries this gives yVals[2].x = 2.5; with only 3
     * entries it gives the same entry through the size check.
     */
    fun getMonthPosition(yVals: List<Entry>): Float {
        val month = KPITool.getCurrentTime("MM")
        if (!TextUtils.isEmpty(month)) {
            if (yVals.size >= month.toInt()) {
                return yVals[month.toInt() - 1].x
            }
        }
        return yVals.last().x
    }

    /**
     * Builds a half pie of excellent, pass and fail counts. The request month is then replaced
     * with the month the server reports, so the next load or detail screen uses that month.
     */
    override fun showPerformanceChart(rsp: PerformanceChartRsp?) {
        if (rsp != null) {
            performanceStatusLayout?.showSuccessLayout()

            if (rsp.data != null) {
                val data: PieData = PieData()

                val valuesChinese = mutableListOf<PieEntry>()

                val p1 = rsp.data!!.passPeople
                val p2 = rsp.data!!.noPassPeople
                val p3 = rsp.data!!.excellentPeople

                // Entries are added as excellent, pass, fail, and the three colours below apply in
                // that same order. With 3, 5 and 2 people the slices read 30%, 50% and 20% through
                // setUsePercentValues.
                valuesChinese.add(PieEntry(p3.toFloat(), "优秀 ${p3.toString()}人"))
                valuesChinese.add(PieEntry(p1.toFloat(), "合格 ${p1.toString()}人"))
                valuesChinese.add(PieEntry(p2.toFloat(), "不合格 ${p2.toString()}人"))

                // The set is attached to the PieData inside apply, so the value settings on data
                // below also reach it.
                val dataSet = PieDataSet(valuesChinese, "").apply {
                    setColors(mutableListOf(resources.getColor(R.color.train_pie_red_color),
                            resources.getColor(R.color.train_pie_green_color),
                            resources.getColor(R.color.train_pie_dark_grey_color)))
                    data.dataSet = this
                    sliceSpace = 0f
                }
                data.apply {
                    setValueFormatter(BalanceValueFormatter)
                    setValueTextSize(11f)
                    setValueTextColor(resources.getColor(R.color.grey_500))
                }
                dataSet.also {
                    it.valueLineColor = resources.getColor(R.color.grey_500)

                    // Both the labels and the values are drawn outside the slices on the leader
                    // lines coloured above, leaving the ring itself plain.
                    it.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
                    it.xValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE

                }

                pie_chart_performance.run {
                    // The centre shows the total head count over a subtitle, built by
                    // ReimbursementTool.
                    setCenterText(ReimbursementTool.buildTitleWithSubtitle(rsp.data!!.countPeople.toString(), "总人数"))
                    this.data = data
                    highlightValues(null)
                    invalidate()
                }
                tv_performance_timearea.text = rsp.data!!.dataTime
                performanceMonth = rsp.data!!.yearMonth
            } else {
                performanceStatusLayout?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
            }
        } else {
            performanceStatusLayout?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
        }
    }

    /**
     * Copies the three counts into the tiles. The subtitles use humanYear as it is when the reply
     * arrives, which is the year the request was sent for unless the user picked another year
     * meanwhile.
     */
    override fun showStrategyHuman(rsp: StrartegyHumanRsp?) {
        if (rsp != null) {
            humanStatusLayout?.showSuccessLayout()

            if (rsp.data != null) {
                tv_human_now.text = rsp.data?.total
                tv_human_new.text = rsp.data?.ables
                tv_human_old.text = rsp.data?.enables

                tv_human_new_sub.text = humanYear + "年入职人数"
                tv_human_old_sub.text = humanYear + "年离职人数"
            } else {
                humanStatusLayout?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
            }
        } else {
            humanStatusLayout?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
        }
    }

    /**
     * Truncates x to a month index; values past the last label give "". For 12 labels, 3.5 maps to
     * label 3 and 12 gives an empty string.
     */
    class TrainLineXAxisFormatter(val trainLabels: MutableList<String>) : IAxisValueFormatter {
        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            if (value.toInt() > trainLabels.size - 1) return ""
            val index = value.toInt()
            return trainLabels[index % trainLabels.size]
        }
    }

    /**
     * Left-axis labels of the completion chart, with at most one decimal digit.
     */
    class TrainAxisFormatter(val decimalFormat: DecimalFormat) : IAxisValueFormatter {
        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            return "${(decimalFormat.format(value))}"
        }
    }

    /**
     * Point labels of the completion chart, using the same one-decimal format as its axis.
     */
    class TrainLineValueFormatter(val decimalFormat: DecimalFormat) : IValueFormatter {
        override fun getFormattedValue(value: Float, entry: Entry?, dataSetIndex: Int, viewPortHandler: ViewPortHandler?): String {
            return "${(decimalFormat.format(value))}"
        }
    }

    /**
     * Year labels for the exam line chart, indexed like the other x-axis formatters; at x =
     * labels.size it returns "".
     */
    class ExamLineXAxisFormatter(val examLabels: MutableList<String>) : IAxisValueFormatter {
        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            if (value.toInt() > examLabels.size - 1) return ""
            val index = value.toInt()
            return examLabels[index % examLabels.size]
        }
    }

    /**
     * Exam line values are head counts, so the fraction is cut off, for example 7.9 becomes "7".
     */
    object ExamLineValueFormatter : IValueFormatter {
        override fun getFormattedValue(value: Float, entry: Entry?, dataSetIndex: Int, viewPortHandler: ViewPortHandler?): String {
            return "${value.toInt()}"
        }
    }

    /**
     * Stacked exam bar values shown as whole numbers by truncation.
     */
    object ExamValueFormatter : IValueFormatter {
        override fun getFormattedValue(value: Float, entry: Entry?, dataSetIndex: Int, viewPortHandler: ViewPortHandler?): String {
            return "${value.toInt()}"
        }
    }

    /**
     * Year labels for the stacked exam bars.
     */
    class ExamXAxisFormatter(val examLabels: MutableList<String>) : IAxisValueFormatter {
        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            if (value.toInt() > examLabels.size - 1) return ""
            val index = value.toInt()
            return examLabels[index % examLabels.size]
        }
    }

    /**
     * Training bar values shown as whole numbers by truncation.
     */
    object TrainValueFormatter : IValueFormatter {
        override fun getFormattedValue(value: Float, entry: Entry?, dataSetIndex: Int, viewPortHandler: ViewPortHandler?): String {
            return "${value.toInt()}"
        }
    }

    /**
     * Year labels for the grouped training bars. After grouping, group i spans [i, i+1), so x
     * values in that range map to label i.
     */
    class TrainXAxisFormatter(val trainLabels: MutableList<String>) : IAxisValueFormatter {
        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            if (value.toInt() > trainLabels.size - 1) return ""
            val index = value.toInt()
            return trainLabels[index % trainLabels.size]
        }
    }

    /**
     * Evaluation counts are truncated to a whole number and followed by 次, for example 7.0 becomes
     * "7次".
     */
    object EvaluteValueFormatter : IValueFormatter {
        override fun getFormattedValue(value: Float, entry: Entry?, dataSetIndex: Int, viewPortHandler: ViewPortHandler?): String {
            return "${value.toInt()}次"
        }
    }

    /**
     * Gets pie values already scaled to percent; one decimal at most, so 33.333 becomes "33.3%". A
     * new DecimalFormat is made on every call.
     */
    object BalanceValueFormatter : IValueFormatter {
        override fun getFormattedValue(value: Float, entry: Entry?, dataSetIndex: Int, viewPortHandler: ViewPortHandler?): String {
            val decimalFormat = DecimalFormat("#.#")
            return "${(decimalFormat.format(value.toDouble()))}%"
        }
    }

    /**
     * Month labels for the evaluation chart, indexed like the other x-axis formatters; values past
     * the last label give "".
     */
    class EvaluteXAxisFormatter(val evaluteLabels: MutableList<String>) : IAxisValueFormatter {
        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            if (value.toInt() > evaluteLabels.size - 1) return ""
            val index = value.toInt()
            return evaluteLabels[index % evaluteLabels.size]
        }
    }
}
