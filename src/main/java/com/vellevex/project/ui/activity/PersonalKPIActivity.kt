/*
 * Shows one user's contribution-value page in four sections that load separately: profile and
 * score summary, user grade, a score line chart and a monthly history list. onCreate reads name,
 * userId and time from the intent. initView then builds the views and one StatusLayoutManager per
 * section before starting the four loads. Each load puts a spinner in its section and calls the
 * presenter. The matching callback shows the success layout and fills the views, or, on a null
 * response, shows a failed layout whose mBgRCRL child re-runs the same load. The time and
 * projectId fields are shared state: picking a month or tapping a history row updates them, and
 * history retries reuse them.
 */
package com.vellevex.project.ui.activity

import android.graphics.Color
import android.graphics.DashPathEffect
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.vellevex.base.data.net.ApiConstants
import com.vellevex.base.data.net.HostType
import com.vellevex.base.ext.onClick
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.TimeUtils
import com.vellevex.project.R
import com.vellevex.project.bean.PersonalKPIBaseInfoRsp
import com.vellevex.project.bean.PersonalKPIChartRsp
import com.vellevex.project.bean.PersonalKPIDetailRsp
import com.vellevex.project.bean.PersonalKPIReq
import com.vellevex.project.bean.UserGradeRsp
import com.vellevex.project.injection.component.DaggerPersonalKPIComponent
import com.vellevex.project.injection.module.PersonalKPIModule
import com.vellevex.project.mvp.contract.PersonalKPIContract
import com.vellevex.project.mvp.presenter.PersonalKPIPresenter
import com.vellevex.project.tools.KPITool
import com.vellevex.project.ui.adapter.PersonalHistoryRVAdapter
import com.vellevex.project.ui.adapter.PersonalKPIProjectsAdapter
import com.vellevex.project.widget.PersonalKPIMarker
import com.vellevex.project.widget.UserGradeView
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import kotlinx.android.synthetic.main.activity_kpi_personal.*

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

import org.jetbrains.anko.internals.AnkoInternals

import com.alibaba.android.arouter.launcher.ARouter

/**
 * Acts as the presenter's view: the presenter answers each load through onGetPersonalKPIForChart,
 * showDetail, showBaseInfo or showUserGrade, and it also handles clicks on the back button, the
 * history month and the chart's right-hand link.
 */
class PersonalKPIActivity : BaseMvpActivity<PersonalKPIPresenter>(), PersonalKPIContract.View, View.OnClickListener {

    /**
     * Looked up once in initChart; later chart code dereferences it with !!, so initChart must run
     * first.
     */
    private var combinedChart: CombinedChart? = null
    /**
     * There is one status manager per section, so a failure or spinner in one section leaves the
     * others untouched.
     */
    private var baseInfoStatusManager: StatusLayoutManager? = null
    private var gradeStatusManager: StatusLayoutManager? = null
    private var chartStatusManager: StatusLayoutManager? = null
    private var historyStatusManager: StatusLayoutManager? = null
    private var userName: String? = ""
    /**
     * Stays "" when the intent has no userId; loadUserGrade then skips its request, but the other
     * loads still send the empty id.
     */
    private var userId: String = ""
    /**
     * Project filter for the history list. It starts as "", and loadHistory replaces it with
     * whatever it is given, including null.
     */
    private var projectId: String? = ""
    /**
     * Year-month string that drives the header texts and the history request; the month picker
     * overwrites it.
     */
    private var time: String? = ""
    /**
     * First part of time when time splits on "-" into exactly two parts; otherwise it stays "".
     */
    private var year = ""

    /**
     * Builds the Dagger component that supplies mPresenter and attaches this activity, so the
     * presenter's callbacks reach the show methods below.
     */
    override fun initViews() {
        DaggerPersonalKPIComponent.builder()
            .activityComponent(activityComponent)
            .personalKPIModule(PersonalKPIModule())
            .build()
            .inject(this)
        mPresenter.attachView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kpi_personal)
        userName = intent.getStringExtra("name")
        userId = intent.getStringExtra("userId") ?: ""
        // Falls back to KPITool's current year-month when the intent has no "time" extra.
        time = intent.getStringExtra("time") ?: KPITool.getCurrentYearMonth()
        if (!TextUtils.isEmpty(time)) {
            // Only a two-part value fills year; a value with no "-" or with extra parts leaves
            // year as "".
            val temp = time!!.split("-")
            if (temp.size == 2) {
                year = temp[0]
            }
        }
        initView()
    }

    fun initView() {
        initNavgationBar()
        initWaveHeader()
        initChart()
        initProjectList()
        initHistoryList()
        // The status managers must exist before any load call below, since loadBaseInfo, loadChart
        // and loadHistory dereference them with !! and would throw if this ran later;
        // loadUserGrade uses ?. and would skip the grade spinner without failing.
        initStatusLayouts()
        // initMonthText needs time to be set, which onCreate does before calling initView.
        initMonthText()
        loadBaseInfo()
        loadChart(year)
        loadHistory(time, projectId)
        loadUserGrade()
    }

    /**
     * With an empty userId, no spinner appears and no request is made, so the grade view keeps its
     * layout state.
     */
    fun loadUserGrade() {
        if (!TextUtils.isEmpty(userId)) {
            gradeStatusManager?.showCustomLayout(R.layout.status_loading_layout, *intArrayOf(R.id.spin_kit))
            mPresenter.loadUserGrade(userId)
        }
    }

    /**
     * Dispatches on the clicked view's id; ids other than the three handled here are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackIv -> finish()
            R.id.tv_history_month -> {
                val dialog = TimePickerDialog.Builder().apply {
                    setCancelStringId("取消")
                    setSureStringId("确定")
                    setYearText("年")
                    setMonthText("月")
                    setCyclic(true)
                    // Lets the picker move timeSpanMillis before or after the present moment,
                    // starting at the present month; cyclic wheels wrap at the ends.
                    setMinMillseconds(System.currentTimeMillis() - KPITool.timeSpanMillis)
                    setMaxMillseconds(System.currentTimeMillis() + KPITool.timeSpanMillis)
                    setCurrentMillseconds(System.currentTimeMillis())
                    setThemeColor(resources.getColor(R.color.common_red))
                    setType(Type.YEAR_MONTH)
                    setTitleStringId("")
                    setWheelItemTextNormalColor(resources.getColor(R.color.timetimepicker_default_text_color))
                    setWheelItemTextSelectorColor(resources.getColor(R.color.common_red))
                    setWheelItemTextSize(12)
                    setCallBack(object : OnDateSetListener {
                        override fun onDateSet(timePickerView: TimePickerDialog, millseconds: Long) {
                            // Only the history list reloads here. The time field and the month
                            // header take the picked month, so retries use it too.
                            val month = TimeUtils.millisToString(millseconds, TimeUtils.getYearMonthPattern())
                            this@PersonalKPIActivity.time = month
                            tv_history_month.text = month
                            loadHistory(month, projectId)
                        }
                    })
                }.build()
                dialog.show(supportFragmentManager, "YEAR_MONTH")
            }
            // Opens the history list screen with the same userId passed as the "userId" extra.
            R.id.tv_chart_right -> {
                AnkoInternals.internalStartActivity(this, PersonalKPIHistoryListActivity::class.java, arrayOf(
                        "userId" to userId
                ))
            }
        }
    }

    fun initNavgationBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "$userName" + "的贡献值"
        val backIv = findViewById<View>(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick(this)
        val editTv = findViewById<View>(R.id.mEditTv) as TextView
        editTv.setVisible(true)
        editTv.text = "说明"
        // The help icon is drawn as a 50 by 50 pixel left drawable, since setCompoundDrawables
        // uses the bounds set here.
        val drawable = resources.getDrawable(R.drawable.bangzhu88)
        drawable.setBounds(0, 0, 50, 50)
        editTv.setCompoundDrawables(drawable, null, null, null)
        editTv.compoundDrawablePadding = 10
        // Tapping "说明" routes to the in-app web page, with a URL built from the WWW host plus
        // wageDetailPath and a type=4 query.
        editTv.setOnClickListener {
            ARouter.getInstance().build("/appcenter/web")
                    .withString("title", "说明")
                    .withString("url", ApiConstants.getFullUrl(HostType.WWW, ApiConstants.wageDetailPath + "?type=4"))
                    .navigation()
        }
    }

    fun initWaveHeader() {
        waveHeader_avg.setStartColorId(R.color.personal_kpi_wave_start_color)
        waveHeader_avg.setCloseColorId(R.color.personal_kpi_wave_close_color)
        // 设置 MultiWave 的波纹高度。
        waveHeader_avg.setWaveHeight(2)
        // 设置 MultiWave 的渐变角度
        waveHeader_avg.setGradientAngle(90)
        // 设置 MultiWave 的波纹滚动速度
        waveHeader_avg.setVelocity(1.5f)
        // A scale of -1 on Y mirrors the view vertically, so the waves are drawn upside down
        // relative to the unflipped widget.
        waveHeader_avg.setScaleY(-1f)
        // 设置 MultiWave 的波形个数和属性
        waveHeader_avg.setWaves("70,0,1.4,1.4,-26 100,0,1.4,1.2,15")
        // The two headers get slightly different wave settings and start progress; the values are
        // passed through as given.
        waveHeader_avg.progress = 0.01f
        waveHeader_month.setStartColorId(R.color.personal_kpi_wave_start_color)
        waveHeader_month.setCloseColorId(R.color.personal_kpi_wave_close_color)
        waveHeader_month.setWaveHeight(2)
        waveHeader_month.setGradientAngle(90)
        waveHeader_month.setVelocity(1.5f)
        waveHeader_month.setScaleY(-1f)
        waveHeader_month.setWaves("70,0,1.4,1.4,-26 100,0,1.4,1.4,15")
        waveHeader_month.progress = 0.0f
    }

    /**
     * Every retry listener handles two cases. A click on mBgRCRL in a custom layout (the failed
     * layout) re-runs the load, while the spinner's spin_kit child is ignored. A click in the
     * empty layout re-runs it too.
     */
    fun initStatusLayouts() {
        gradeStatusManager = StatusLayoutManager.Builder(grade_view)
                .setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                    override fun onCustomerChildClick(view: View) {
                        if (view.id == R.id.mBgRCRL) {
                            loadUserGrade()
                        }
                    }

                    override fun onEmptyChildClick(view: View?) {
                        loadUserGrade()
                    }
                })
                .build()
        baseInfoStatusManager = StatusLayoutManager.Builder(ll_top)
                .setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                    override fun onCustomerChildClick(view: View) {
                        if (view.id == R.id.mBgRCRL) {
                            loadBaseInfo()
                        }
                    }

                    override fun onEmptyChildClick(view: View?) {
                        loadBaseInfo()
                    }
                })
                .build()
        chartStatusManager = StatusLayoutManager.Builder(chart_combined)
                .setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                    override fun onCustomerChildClick(view: View) {
                        if (view.id == R.id.mBgRCRL) {
                            // The chart retry passes the time field, not year.
                            loadChart(time)
                        }
                    }

                    override fun onEmptyChildClick(view: View?) {
                        loadChart(time)
                    }
                })
                .build()
        historyStatusManager = StatusLayoutManager.Builder(ll_history_content)
                .setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                    override fun onCustomerChildClick(view: View) {
                        if (view.id == R.id.mBgRCRL) {
                            // A history retry reuses the current time and projectId, so it repeats
                            // the last month and project filter chosen.
                            loadHistory(time, projectId)
                        }
                    }

                    override fun onEmptyChildClick(view: View?) {
                        loadHistory(time, projectId)
                    }
                })
                .build()
    }

    /**
     * Fills the headers from time and resets both score texts to "0分"; no callback shown here
     * writes them again.
     */
    fun initMonthText() {
        val time = this.time!!
        tv_month.text = time
        val temp = time.split("-")
        // For a two-part time, the second part becomes the prompt; "03" gives "03月贡献值". Any other
        // shape leaves the prompt text as it is.
        if (temp.size == 2) {
            tv_month_prompt.text = "${temp[1]}月贡献值"
        }
        tv_avg_text.text = "0分"
        tv_month_text.text = "0分"
        tv_history_month.text = time
    }

    fun initChart() {
        tv_chart_right.setOnClickListener(this)
        combinedChart = findViewById<CombinedChart>(R.id.chart_combined)
        combinedChart!!.setDrawBorders(true)
        combinedChart!!.description.isEnabled = false
        combinedChart!!.legend.isEnabled = false
        combinedChart!!.setPinchZoom(false)
        combinedChart!!.setNoDataText("暂无数据")
        combinedChart!!.setNoDataTextColor(KPITool.getColor(R.color.black_alpha_112))
        //隐藏右侧y轴
        combinedChart!!.axisRight.isEnabled = false
        // Only the line layer is drawn, which matches the line-only data that
        // onGetPersonalKPIForChart sets.
        combinedChart!!.drawOrder = arrayOf(CombinedChart.DrawOrder.LINE)
        combinedChart!!.setBorderColor(Color.parseColor("#FF7460"))
        //禁止双击缩放
        combinedChart!!.isDoubleTapToZoomEnabled = false
        //自定义View设置点选的详细内容
        val mv = PersonalKPIMarker(this)
        // The marker gets the chart so it can keep its popup inside the chart bounds.
        mv.chartView = combinedChart // For bounds control
        combinedChart!!.marker = mv
        combinedChart!!.xAxis.apply {
            setDrawGridLines(false)
            position = XAxis.XAxisPosition.BOTTOM
            setAxisMinimum(0f)
            // Centered labels sit between grid positions; the callback later resets the axis range
            // and label count to fit the data.
            setCenterAxisLabels(true)
        }
        combinedChart!!.axisLeft.apply {
            setAxisMinimum(0f)
            // Leaves 20% of headroom above the highest value. The dashed axis line uses 10-unit
            // dashes and 10-unit gaps, with a phase of 3.
            setSpaceTop(20f)
            setAxisLineDashedLine(DashPathEffect(floatArrayOf(10f, 10f), 3f))
        }
    }

    fun initProjectList() {
        val layoutManager = LinearLayoutManager(this)
        rc_project_list.layoutManager = layoutManager
    }

    fun initHistoryList() {
        val layoutManager = LinearLayoutManager(this)
        rc_history.layoutManager = layoutManager
        // Draws a light grey divider between history rows.
        rc_history.addItemDecoration(HorizontalDividerItemDecoration.Builder(this)
                .color(Color.parseColor("#D8D8D8"))
                .build())
        tv_history_month.setOnClickListener(this)
    }

    /**
     * Sends a request for the given month and project, turning null into "", and stores the
     * project as the current filter so retries and row clicks keep it.
     */
    fun loadHistory(month: String?, projectId: String?) {
        val req = PersonalKPIReq().apply {
            this.userId = this@PersonalKPIActivity.userId
            this.time = month ?: ""
            this.projectId = projectId ?: ""
        }
        this.projectId = projectId
        // Hides the no-data text while loading; showDetail shows it again if the reply has no
        // rows.
        tv_history_no_data.visibility = View.GONE
        historyStatusManager!!.showCustomLayout(R.layout.status_loading_layout, *intArrayOf(R.id.spin_kit))
        mPresenter.loadKpiDetail(req)
    }

    /**
     * Returns source followed by text, with only the text part smaller and in the light-dark
     * color.
     */
    fun highlightText(source: String?, text: String): SpannableString {
        val content = "$source$text"
        // Uses the first match, so a source that already contains text would move the styling
        // there. For "我的贡献值" plus "(近6个月)", the span covers characters 5 to 11.
        val highlightStart = content.indexOf(text)
        val highlightEnd = highlightStart + text.length
        val ssb = SpannableString(content)
        ssb.setSpan(AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.len_10)), highlightStart, highlightEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(ForegroundColorSpan(resources.getColor(R.color.text_light_dark)), highlightStart, highlightEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ssb
    }

    /**
     * Only userId is put in the request; the reply fills the profile, score summary and project
     * list.
     */
    fun loadBaseInfo() {
        val req = PersonalKPIReq().apply {
            this.userId = this@PersonalKPIActivity.userId
        }
        baseInfoStatusManager!!.showCustomLayout(R.layout.status_loading_layout, *intArrayOf(R.id.spin_kit))
        mPresenter.loadBaseInfo(req)
    }

    /**
     * Shows the chart spinner and asks the presenter for the chart by userId alone.
     */
    fun loadChart(year: String?) {
        chartStatusManager!!.showCustomLayout(R.layout.status_loading_layout, *intArrayOf(R.id.spin_kit))
        mPresenter.loadKpiChart(this.userId)
    }

    /**
     * A null response counts as a failure. A non-null response always shows the success layout,
     * even when its list is empty.
     */
    override fun onGetPersonalKPIForChart(rsp: PersonalKPIChartRsp?) {
        if (null != rsp) {
            chartStatusManager!!.showSuccessLayout()
            val data = CombinedData()
            val list = rsp.data
            // An empty or null list leaves the chart's earlier data or no-data text in place.
            if (!list.isNullOrEmpty()) {
                // The line data and the month labels both come from the same list, so the label at
                // index i belongs to point i.
                data.setData(KPITool.buildScoreLineData(list))
                val xAxisList = KPITool.getPersonalMonthLabels(list)
                combinedChart!!.data = data
                // Forces list.size + 1 labels across the range, so 6 points give 7 evenly spaced
                // labels.
                combinedChart!!.xAxis.setLabelCount(list.size + 1, true)
                // Pads both ends by xOffset; with points at 0 to 5, the axis runs from 0 - xOffset
                // to 5 + xOffset.
                combinedChart!!.xAxis.setAxisMinimum(data.getXMin() - KPITool.xOffset)
                combinedChart!!.xAxis.setAxisMaximum(data.getXMax() + KPITool.xOffset)
                combinedChart!!.xAxis.valueFormatter = object : IAxisValueFormatter {
                    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                        // Values outside [0, xAxisList.size) get an empty label. Other values are
                        // truncated to an index, so with 6 labels a value of 2.5 shows label 2 and
                        // a value of 6 shows nothing.
                        return if (value >= 0 && value < xAxisList.size) {
                            xAxisList[value.toInt()]
                        } else {
                            ""
                        }
                    }
                }
                combinedChart!!.invalidate()
            }
        } else {
            chartStatusManager?.showCustomLayout(R.layout.status_failed_layout, *intArrayOf(R.id.mBgRCRL))
        }
    }

    /**
     * Fills the history list from the reply, filtered by the current projectId through listItems;
     * a null reply shows the failed layout instead.
     */
    override fun showDetail(rsp: PersonalKPIDetailRsp?) {
        if (null != rsp) {
            historyStatusManager!!.showSuccessLayout()
            val list = rsp.data?.listItems(projectId)
            val projectScore = rsp.data?.projectScore
            // A null data field, a null list or an empty list all show the no-data text in place
            // of the list.
            if (!list.isNullOrEmpty()) {
                tv_history_no_data.visibility = View.GONE
                rc_history.visibility = View.VISIBLE
                // A new adapter is made on every reply, so the old rows and click listener are
                // replaced.
                val adapter = PersonalHistoryRVAdapter(list)
                adapter.setNewData(list)
                adapter.setOnItemClickListener {
                    _, _, position ->
                    if (projectScore != null && position < projectScore.size) {
                        val item = projectScore[position]
                        // Reloads the current month filtered to that project, which also makes it
                        // the stored projectId.
                        loadHistory(time, item.projectId)
                    }
                }
                rc_history.adapter = adapter
            } else {
                tv_history_no_data.visibility = View.VISIBLE
                rc_history.visibility = View.GONE
            }
        } else {
            // Hides the no-data text so it does not show behind the failed layout.
            tv_history_no_data.visibility = View.GONE
            historyStatusManager?.showCustomLayout(R.layout.status_failed_layout, *intArrayOf(R.id.mBgRCRL))
        }
    }

    /**
     * A non-null reply fills every profile and score field from data, and any null field there
     * sets its view's text to null.
     */
    override fun showBaseInfo(rsp: PersonalKPIBaseInfoRsp?) {
        if (null != rsp) {
            baseInfoStatusManager!!.showSuccessLayout()
            val data = rsp.data
            tv_nick_name.text = data?.nickName
            tv_dept.text = data?.orgName
            tv_job.text = data?.titleName
            tv_entry_time.text = "${data?.entryTime}入职"
            // Each score block pairs a label with a smaller, grey period note: the last 6 months
            // for the user and last month for the same position.
            tv_value1_text1.text = highlightText("我的贡献值", "(近6个月)")
            tv_value1_text2.text = data?.maxScore
            tv_value1_text3.text = data?.avgScore
            tv_value1_text4.text = data?.minScore
            tv_value2_text1.text = highlightText("同岗位平均值", "(上月)")
            tv_value2_text2.text = data?.titleMaxScore
            tv_value2_text3.text = data?.titleAvgScore
            tv_value2_text4.text = data?.titleMinScore
            // The project list gets a new adapter on each reply, holding data's projects.
            val adapter = PersonalKPIProjectsAdapter()
            rc_project_list.adapter = adapter
            adapter.setNewData(data?.projects)
        } else {
            baseInfoStatusManager?.showCustomLayout(R.layout.status_failed_layout, *intArrayOf(R.id.mBgRCRL))
        }
    }

    /**
     * A non-null reply makes the grade view visible and builds its item from data.user and
     * data.userMedal.
     */
    override fun showUserGrade(rsp: UserGradeRsp?) {
        if (null != rsp) {
            gradeStatusManager?.showSuccessLayout()
            grade_view.visibility = View.VISIBLE
            val userGradeViewItem = UserGradeView.UserGradeViewItem()
            val data = rsp.data
            userGradeViewItem.name = data?.user?.userName
            userGradeViewItem.joinTime = UserGradeView.UserGradeViewItem.formatWorkYears(data?.user?.joinYear)
            userGradeViewItem.postName = data?.user?.title
            // headType is turned into the star level by parseStarScore; joinYear is turned into
            // work years by formatWorkYears.
            userGradeViewItem.level = UserGradeView.UserGradeViewItem.parseStarScore(data?.user?.headType)
            val medalList = data?.userMedal
            if (!medalList.isNullOrEmpty()) {
                for (medal in medalList) {
                    // Medals with no type are skipped. For types "1", "2" and "3" (labor, study
                    // and skill), a later medal of the same type overwrites an earlier one; other
                    // types are ignored.
                    val medalType = medal.medalType ?: continue
                    when (medalType) {
                        "1" -> userGradeViewItem.laborScore = UserGradeView.UserGradeViewItem.parseStarType(medal)
                        "2" -> userGradeViewItem.studyScore = UserGradeView.UserGradeViewItem.parseStarType(medal)
                        "3" -> userGradeViewItem.skillScore = UserGradeView.UserGradeViewItem.parseStarType(medal)
                    }
                }
            }
            grade_view.item = userGradeViewItem
            // Tapping the grade card opens the grade web page for the same userId.
            grade_view.setOnClickListener {
                UserGradeWebActivity.startPersonImage(this, userId)
            }
        } else {
            gradeStatusManager?.showCustomLayout(R.layout.status_failed_layout, *intArrayOf(R.id.mBgRCRL))
        }
    }
}
