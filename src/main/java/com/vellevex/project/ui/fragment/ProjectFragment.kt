/*
 * Shows the dashboard for the current project. The page has pull-to-refresh, a fixed grid of work
 * types, a project detail card with its units, and four server-fed sections: management items,
 * problem statistics, ledger counts and a monthly KPI line chart. Control starts at
 * requestProjectInfo, which asks the presenter for the full project. showFullProjectInfo then
 * writes the result into the shared BaseConstant fields and, only when a project id came back,
 * fires the four section requests, each of which reads BaseConstant.projectId. Bus events,
 * pull-to-refresh, status-layout retries and the switch-screen result all re-enter that same path.
 */
package com.vellevex.project.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.DashPathEffect
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ajguan.library.EasyRefreshLayout
import com.ajguan.library.LoadModel
import com.alibaba.android.arouter.launcher.ARouter
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.vellevex.base.bean.Event
import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.common.BaseConstant
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.adapter.BaseRecyclerViewAdapter
import com.vellevex.base.ui.fragment.BaseMvpFragment
import com.vellevex.base.utils.AppDialogUtil
import com.vellevex.base.utils.SystemUtils
import com.vellevex.base.utils.TimeUtils
import com.vellevex.base.widgets.BaseDialog
import com.vellevex.base.widgets.pagergridlayout.PagerConfig
import com.vellevex.base.widgets.pagergridlayout.PagerGridLayoutManager
import com.vellevex.base.widgets.pagergridlayout.PagerGridSnapHelper
import com.vellevex.project.R
import com.vellevex.project.bean.AuthListRsp
import com.vellevex.project.bean.FullProjectInfoRsp
import com.vellevex.project.bean.LedgerStatisticsRsp
import com.vellevex.project.bean.ManageStatisticsRsp
import com.vellevex.project.bean.ProjectKPIRsp
import com.vellevex.project.bean.QuestionStatisicsRsp
import com.vellevex.project.injection.component.DaggerProjectComponent
import com.vellevex.project.injection.module.ProjectModule
import com.vellevex.project.mvp.contract.ProjectContract
import com.vellevex.project.presenter.ProjectPresenter
import com.vellevex.project.tools.KPITool
import com.vellevex.project.ui.activity.ContributionActivity
import com.vellevex.project.ui.activity.DataCabinetActivity
import com.vellevex.project.ui.activity.LogReportActivity
import com.vellevex.project.ui.activity.NewPerformance.bean.PerformanceTipManager
import com.vellevex.project.ui.activity.Oversee.activity.OverseeActivity
import com.vellevex.project.ui.activity.ProblemStatisticsDetailActivity
import com.vellevex.project.ui.activity.ProjectSettingActivity
import com.vellevex.project.ui.activity.ProjectSwitchActivity
import com.vellevex.project.ui.activity.QuestionListActivity
import com.vellevex.project.ui.activity.WorkLedgerActivity
import com.vellevex.project.ui.adapter.ManageTypeAdapter
import com.vellevex.project.ui.adapter.ProblemDetailAdapter
import com.vellevex.project.ui.adapter.ProblemProportionAdapter
import com.vellevex.project.ui.adapter.StandingBookAdapter
import com.vellevex.project.ui.adapter.WorkTypeAdapter
import com.vellevex.project.widget.ProjectKPIChartMarker
import java.io.Serializable
import kotlinx.android.synthetic.main.fragment_project.*
import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager
import org.jetbrains.anko.support.v4.startActivity
import org.jetbrains.anko.support.v4.startActivityForResult

class ProjectFragment : BaseMvpFragment<ProjectPresenter>(), ProjectContract.View, View.OnClickListener {

    /**
     * Title-bar views looked up in bindViews; they are nullable because they can only be found
     * once the fragment view exists.
     */
    private var switchTv: TextView? = null
    private var titleTv: TextView? = null
    private var settingIv: ImageView? = null

    /**
     * Grid shape used only by the work-type RecyclerView; the other section grids pass their own
     * literal sizes.
     */
    private val rowCount = 2
    private val columnCount = 4
    private var recyclerLayoutManager: PagerGridLayoutManager? = null

    /**
     * One pager layout manager per section grid, so each RecyclerView gets its own instance.
     */
    private var manageLayoutManager: PagerGridLayoutManager? = null
    private var problemDetailLayoutManager: PagerGridLayoutManager? = null
    private var problemProportionLayoutManager: PagerGridLayoutManager? = null
    private var standingBookLayoutManager: PagerGridLayoutManager? = null

    private var workTypeAdapter: WorkTypeAdapter? = null
    private var manageTypeAdapter: ManageTypeAdapter? = null
    private var problemDetailAdapter: ProblemDetailAdapter? = null
    private var problemProportionAdapter: ProblemProportionAdapter? = null
    private var standingBookAdapter: StandingBookAdapter? = null
    /**
     * One snap helper, created in onViewCreated before any setup method runs and attached to all
     * five paged RecyclerViews. The setup methods reach it through a safe call, so running them
     * before it exists would silently skip snapping.
     */
    private var snapHelper: PagerGridSnapHelper? = null

    /**
     * Each manager wraps one section, so a loading, empty or failed state in one section leaves
     * the others visible; projectStatusManager wraps the whole parent layout.
     */
    private var manageStatusManager: StatusLayoutManager? = null
    private var problemStatusManager: StatusLayoutManager? = null
    private var standingBookStatusManager: StatusLayoutManager? = null
    private var projectStatusManager: StatusLayoutManager? = null
    private var kpiStatusManager: StatusLayoutManager? = null


    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * Refreshes the performance tip on every return to the fragment; on first display this runs in
     * addition to the call at the end of onViewCreated.
     */
    override fun onResume() {
        super.onResume()

        PerformanceTipManager.getInstance().refresh()
    }

    /**
     * The base class result is discarded; the view is always the fragment_project layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_project, container, false)
    }

    /**
     * Order matters here. The snap helper must exist before the setup methods attach it, and every
     * status manager must be built before requestProjectInfo so that the first load can show its
     * loading overlay.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        bindViews()

        // These three links open the full statistics screens through onClick.
        tv_problem_detail.onClick2(this)
        tv_work_ledger_detail.onClick2(this)
        tv_kpi_detail.onClick2(this)

        snapHelper = PagerGridSnapHelper()
        setupWorkTypeRecycler()
        setupManageRecycler()
        setupProblemRecycler()
        setupStandingBookRecycler()
        setupRefreshLayout()
        registerBusEvents()
        setupKpiChart()

        // Wraps the whole page. A click on mBgRCRL in a custom layout, or on the default empty
        // layout's child, retries the full project load with the loading overlay shown.
        projectStatusManager = StatusLayoutManager.Builder(ll_parent_layout)
                .setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                    override fun onCustomerChildClick(view: View) {
                        if (view.id == R.id.mBgRCRL) {
                            requestProjectInfo(false)
                        }
                    }

                    override fun onEmptyChildClick(view: View?) {
                        requestProjectInfo(false)
                    }
                }).build()

        // Same pattern limited to the chart: a retry reloads only the KPI data, not the whole
        // project, and the default layouts get a white background.
        kpiStatusManager = StatusLayoutManager.Builder(chart_kpi)
                .setDefaultLayoutsBackgroundColor(resources.getColor(R.color.white))
                .setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                    override fun onCustomerChildClick(view: View) {
                        if (view.id == R.id.mBgRCRL) {
                            requestKpiData()
                        }
                    }

                    override fun onEmptyChildClick(view: View?) {
                        requestKpiData()
                    }
                }).build()

        // The first load passes isOnRefresh false, so the full-page loading overlay is shown.
        requestProjectInfo(false)

        PerformanceTipManager.getInstance().refresh()
    }

    /**
     * The casts assume these ids exist in the inflated layout; a missing view makes the cast throw
     * instead of leaving the field null.
     */
    private fun bindViews() {
        settingIv = view?.findViewById<View>(R.id.mSettingIv) as ImageView
        settingIv?.onClick2(this)

        switchTv = view?.findViewById<View>(R.id.mSwitchTv) as TextView
        switchTv?.text = "切换项目"
        switchTv?.setVisible(true)
        switchTv?.onClick2(this)

        titleTv = view?.findViewById<View>(R.id.mTitleTv) as TextView
        titleTv?.text = "项目云"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Injects the presenter and attaches this view. This must happen before any request method
     * runs, because each of them calls presenter directly.
     */
    override fun initViews() {
        DaggerProjectComponent.builder()
                .activityComponent(activityComponent)
                .projectModule(ProjectModule())
                .build()
                .inject(this)
        presenter.attachView(this)
    }

    /**
     * Only pull-down refresh is enabled. A refresh reloads the project with isOnRefresh true, so
     * the refresh header is the only indicator, and showFullProjectInfo ends it with
     * refreshComplete.
     */
    private fun setupRefreshLayout() {
        mEasylayout.apply {
            setLoadMoreModel(LoadModel.NONE)
            addEasyEvent(object : EasyRefreshLayout.EasyEvent {
                override fun onLoadMore() {}

                override fun onRefreshing() {
                    requestProjectInfo(true)
                }
            })
        }
    }

    /**
     * Both subscriptions are tied to this fragment through registerInBus. Event.Project just
     * reloads with whatever id is current.
     */
    private fun registerBusEvents() {
        Bus.observe<Event.Project>()
                .subscribe { requestProjectInfo(false) }
                .registerInBus(this)
        // The id must be stored before reloading, because requestProjectInfo reads
        // BaseConstant.projectId to choose which project to fetch.
        Bus.observe<Event.DefaultProject>().subscribe { event ->
            BaseConstant.projectId = event.id
            requestProjectInfo(false)
        }.registerInBus(this)
    }

    /**
     * Ledger section: its failure and empty layouts retry only the ledger request.
     */
    private fun setupStandingBookRecycler() {
        standingBookStatusManager = StatusLayoutManager.Builder(mRecyclerStandingBook)
                .setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                    override fun onCustomerChildClick(view: View) {
                        if (view.id == R.id.mBgRCRL) {
                            requestStandingBookData()
                        }
                    }

                    override fun onEmptyChildClick(view: View?) {
                        requestStandingBookData()
                    }
                }).build()
        standingBookAdapter = StandingBookAdapter(context!!)
        mRecyclerStandingBook.adapter = standingBookAdapter
        // Nested scrolling is turned off on every section grid, so these inner lists do not take
        // part in nested scrolling with the page.
        mRecyclerStandingBook.isNestedScrollingEnabled = false
        // Arguments 2, 4, 1 follow the same order as setupWorkTypeRecycler, which passes rowCount,
        // columnCount and 1.
        standingBookLayoutManager = PagerGridLayoutManager(2, 4, 1)
        mRecyclerStandingBook.layoutManager = standingBookLayoutManager
        snapHelper?.attachToRecyclerView(mRecyclerStandingBook)
    }

    /**
     * Management section: a one-row grid built with 1, 4, 1, whose retry reloads only the
     * management statistics.
     */
    private fun setupManageRecycler() {
        manageStatusManager = StatusLayoutManager.Builder(mRecyclerManage)
                .setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                    override fun onCustomerChildClick(view: View) {
                        if (view.id == R.id.mBgRCRL) {
                            requestManageData()
                        }
                    }

                    override fun onEmptyChildClick(view: View?) {
                        requestManageData()
                    }
                }).build()
        manageLayoutManager = PagerGridLayoutManager(1, 4, 1)
        mRecyclerManage.layoutManager = manageLayoutManager
        snapHelper?.attachToRecyclerView(mRecyclerManage)

        manageTypeAdapter = ManageTypeAdapter(context!!)
        mRecyclerManage.adapter = manageTypeAdapter
        // The item's type picks the screen. "1" opens the log report, and "2" opens oversee with
        // type 0 and the current projectId. "3" and "4" open the data cabinet with type "2" or
        // "3", titled with the item's name, or an empty title when the name is null. Any other
        // type opens the placeholder dialog.
        manageTypeAdapter!!.onItemClickListener = object : BaseRecyclerViewAdapter.OnItemClickListener<ManageTypeAdapter.ManageType> {
            override fun onItemClick(item: ManageTypeAdapter.ManageType, position: Int) {
                when (item.type) {
                    // 日志汇报
                    "1" -> startActivity<LogReportActivity>()
                    "2" -> startActivity<OverseeActivity>("type" to 0, "projectId" to BaseConstant.projectId)
                    "3" -> startActivity<DataCabinetActivity>("type" to "2", "title" to (item.name ?: ""))
                    "4" -> startActivity<DataCabinetActivity>("type" to "3", "title" to (item.name ?: ""))
                    else -> {
                        val info = createDialogInfo()
                        AppDialogUtil.showDialog(activity!!, info)
                    }
                }
            }
        }
        mRecyclerManage.isNestedScrollingEnabled = false
    }

    /**
     * Builds the placeholder dialog: an empty url, a fixed message and a single button that
     * dismisses it through AppDialogUtil.closeDialogSafe.
     */
    private fun createDialogInfo(): BaseDialog {
        val info = BaseDialog().apply {
            url = ""
            content = "正在研发中"
            btn2Str = "关闭"
            btn2Listener = View.OnClickListener { AppDialogUtil.closeDialogSafe() }
        }
        return info
    }

    /**
     * Problem section. One status manager over the wrapper mRecyclerProblemLL covers both inner
     * grids, so a retry reloads the detail and proportion lists together.
     */
    private fun setupProblemRecycler() {
        problemStatusManager = StatusLayoutManager.Builder(mRecyclerProblemLL)
                .setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                    override fun onCustomerChildClick(view: View) {
                        if (view.id == R.id.mBgRCRL) {
                            requestProblemData()
                        }
                    }

                    override fun onEmptyChildClick(view: View?) {
                        requestProblemData()
                    }
                }).build()
        problemDetailAdapter = ProblemDetailAdapter(context!!)
        mRecyclerProblemDetail.adapter = problemDetailAdapter
        mRecyclerProblemDetail.isNestedScrollingEnabled = false
        // The detail grid uses 1, 2, 1 and the proportion grid below uses 1, 3, 1.
        problemDetailLayoutManager = PagerGridLayoutManager(1, 2, 1)
        mRecyclerProblemDetail.layoutManager = problemDetailLayoutManager
        snapHelper?.attachToRecyclerView(mRecyclerProblemDetail)

        problemProportionAdapter = ProblemProportionAdapter(context!!)
        mRecyclerProblemProportion.adapter = problemProportionAdapter
        mRecyclerProblemProportion.isNestedScrollingEnabled = false
        problemProportionLayoutManager = PagerGridLayoutManager(1, 3, 1)
        mRecyclerProblemProportion.layoutManager = problemProportionLayoutManager
        snapHelper?.attachToRecyclerView(mRecyclerProblemProportion)
    }

    /**
     * Chart styling is set once here; the data, x-axis range and labels are replaced on each
     * response in showKpi. Description, legend, right axis, pinch zoom and double-tap zoom are all
     * off.
     */
    private fun setupKpiChart() {
        chart_kpi.setDrawBorders(true)
        chart_kpi.setBorderColor(Color.parseColor("#5DC0D5"))

        val description = chart_kpi.description
        description.isEnabled = false

        val legend = chart_kpi.legend
        legend.isEnabled = false

        chart_kpi.setPinchZoom(false)

        chart_kpi.setNoDataText("暂无数据")
        chart_kpi.setNoDataTextColor(resources.getColor(R.color.grey_500))

        val yAxisRight = chart_kpi.axisRight
        yAxisRight.isEnabled = false

        chart_kpi.isDoubleTapToZoomEnabled = false

        val marker = ProjectKPIChartMarker(context)
        marker.setChartView(chart_kpi)
        chart_kpi.marker = marker

        val xAxis = chart_kpi.xAxis
        xAxis.setDrawGridLines(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // This is only an initial minimum; showKpi resets both the minimum and the maximum from
        // the data.
        xAxis.setAxisMinimum(0.5f)
        xAxis.setCenterAxisLabels(true)

        val yAxis = chart_kpi.axisLeft
        // Scores start at zero, and setSpaceTop(20f) leaves 20 percent of the range as headroom
        // above the highest point for its value label.
        yAxis.setAxisMinimum(0f)
        yAxis.setDrawAxisLine(false)
        yAxis.setSpaceTop(20f)
        yAxis.setAxisLineDashedLine(DashPathEffect(floatArrayOf(10f, 10f), 3f))
    }

    /**
     * The four section loaders share one pattern. Each shows the loading overlay over its own
     * section, then asks the presenter using the current BaseConstant.projectId; the matching show
     * method later replaces the overlay.
     */
    private fun requestProblemData() {
        problemStatusManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
        presenter.loadQuestionStatistics(BaseConstant.projectId)
    }

    private fun requestManageData() {
        manageStatusManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
        presenter.loadManageStatistics(BaseConstant.projectId)
    }

    private fun requestStandingBookData() {
        standingBookStatusManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
        presenter.loadLedgerStatistics(BaseConstant.projectId)
    }

    private fun requestKpiData() {
        kpiStatusManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
        presenter.loadProjectKpi(BaseConstant.projectId)
    }

    /**
     * Falls back to the id "default" when BaseConstant.projectId is empty. On pull-to-refresh the
     * overlay is skipped, so the page stays visible while the refresh header runs.
     */
    private fun requestProjectInfo(isOnRefresh: Boolean) {
        val projectId = if (!TextUtils.isEmpty(BaseConstant.projectId)) BaseConstant.projectId else "default"

        if (!isOnRefresh) {
            projectStatusManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
        }
        presenter.loadFullProjectInfo(projectId)
    }

    /**
     * Adopts the projectId handed back with the action result and reloads the whole page with the
     * loading overlay. The response object t is not read.
     */
    override fun showActionResult(t: SimpleBeanRsp, projectId: String) {
        BaseConstant.projectId = projectId
        requestProjectInfo(false)
    }

    /**
     * A null list shows the retryable failure layout. An empty list shows the empty layout,
     * replacing the success layout set just before. Otherwise the fixed default list drives the
     * grid.
     */
    override fun showLedgerStatistics(list: List<LedgerStatisticsRsp>?) {
        if (list != null) {
            standingBookStatusManager?.showSuccessLayout()
            if (!list.isEmpty()) {
                val items = ArrayList<StandingBookAdapter.Info>()
                // The defaults are parsed fresh on each call. Overrides from an earlier response
                // therefore never carry over, and types absent from this response keep count "0"
                // and the default color.
                val ledgers = PostFactory.getManagePostItems()
                // 用返回数据中同类型的颜色和数量覆盖默认台账项
                list.forEach { rsp ->
                    for (i in 0 until ledgers.size) {
                        if (rsp.workType == ledgers[i].workType) {
                            ledgers[i].color = rsp.color
                            ledgers[i].count = rsp.count
                            break
                        }
                    }
                }
                ledgers.forEach {
                    // Needs non-null name, color and count after merging. The defaults supply all
                    // three, so this holds only while matching response entries carry non-null
                    // color and count.
                    items.add(StandingBookAdapter.Info(it.name!!, it.color!!, it.count!!))
                }
                standingBookAdapter?.items = items
            } else {
                standingBookStatusManager?.showEmptyLayout()
            }
        } else {
            standingBookStatusManager?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
        }
    }

    /**
     * Always ends the pull-to-refresh indicator first, whatever the outcome. A null response shows
     * the retryable failure layout and the default title. A response without an id shows the empty
     * layout and the "暂无项目" title, with no section requests.
     */
    override fun showFullProjectInfo(rsp: FullProjectInfoRsp?) {
        mEasylayout.refreshComplete()

        if (rsp != null) {
            if (!TextUtils.isEmpty(rsp.id)) {
                projectStatusManager?.showSuccessLayout()
                titleTv?.text = rsp.shortName
                // saveProjectInfo must run before updateProjectInfo and the section requests,
                // because both read from BaseConstant rather than from rsp.
                saveProjectInfo(rsp)
                updateProjectInfo()
                settingIv?.setVisible(true)
                // units must be non-null. Each unit with a known type fills its text view and
                // unknown types are skipped; a type absent from the list leaves its view with
                // whatever text it had.
                if (rsp.units!!.size > 0) {
                    for (mUnit in rsp.units!!) {
                        when (mUnit.type) {
                            "designUnit" -> tv_design.text = mUnit.name
                            "contractDept" -> tv_build.text = mUnit.name
                            "manageUnit" -> tv_manage.text = mUnit.name
                            "ownerDept" -> tv_construct.text = mUnit.name
                            "checkUnit" -> tv_check.text = mUnit.name
                        }
                    }
                }
                requestManageData()
                requestProblemData()
                requestStandingBookData()
                requestKpiData()

                // Loaded after the section requests; showAuthList uses it to update
                // BaseConstant.isFlag.
                presenter.loadAuthList()
            } else {
                projectStatusManager?.showCustomLayout(R.layout.status_empty_layout)
                titleTv?.text = "暂无项目"
            }
            // The version check runs for any non-null response, with or without a project.
            loadSystemInfo()
        } else {
            projectStatusManager?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
            titleTv?.text = "项目云"
        }
    }

    /**
     * Copies the response into process-wide BaseConstant fields. String templates turn a null
     * field into the text "null", so none of these string fields is left null; the two contract
     * times are assigned as they are.
     */
    private fun saveProjectInfo(rsp: FullProjectInfoRsp) {
        BaseConstant.projectId = "${rsp.id}"
        BaseConstant.projectPost = "${rsp.post}"
        BaseConstant.projectAddr = "${rsp.addr}"
        BaseConstant.contractEndTime = rsp.contractEndTime
        BaseConstant.contractStartTime = rsp.contractStartTime
        BaseConstant.projectFullName = "${rsp.fullName}"
        BaseConstant.projectImagePath = "${rsp.imagePath}"
        BaseConstant.projectType = "${rsp.projectType}"
        BaseConstant.projectShortName = "${rsp.shortName}"
        BaseConstant.projectTotalTime = "${rsp.totalTime}"
        BaseConstant.projectCycleName = "${rsp.projectCycleName}"
        BaseConstant.projectCycle = "${rsp.projectCycle}"
        BaseConstant.province = "${rsp.province}"
        BaseConstant.city = "${rsp.city}"
        BaseConstant.town = "${rsp.town}"
    }

    /**
     * Fills the info card from BaseConstant. Project types "0", "1" and "2" map to three labels;
     * any other value leaves tv_type unchanged.
     */
    private fun updateProjectInfo() {
        tv_project_name.text = BaseConstant.projectFullName
        titleTv!!.text = BaseConstant.projectShortName
        when (BaseConstant.projectType) {
            "0" -> tv_type.text = "监理"
            "1" -> tv_type.text = "项管"
            "2" -> tv_type.text = "一体化"
        }
        tv_address.text = buildAddressText() // 设置地址
        tv_project_stage.text = BaseConstant.projectCycleName

        // The period is shown when either time is positive. With only one of them set, both times
        // are still formatted, including the zero one.
        if (BaseConstant.contractStartTime > 0 || BaseConstant.contractEndTime > 0) {
            tv_nego_during.text = "${TimeUtils.formatTime(BaseConstant.contractStartTime, TimeUtils.contractDateFormat)}" +
                    "至${TimeUtils.formatTime(BaseConstant.contractEndTime, TimeUtils.contractDateFormat)}"
            tv_nego_days.text = "${BaseConstant.projectTotalTime}天"
        } else {
            tv_nego_during.text = "暂未设置"
            tv_nego_days.text = "暂未设置"
        }
    }

    /**
     * Joins province, city and town with " / ", skipping empty parts, then appends projectAddr.
     * Example: province "A", empty city, town "C" and address "D" give "A / C / D", passed with
     * the prefix "A / C". Without an address the joined text is passed twice; with only an
     * address, the second argument is empty.
     */
    private fun buildAddressText(): SpannableStringBuilder {
        var result = ""
        if (!TextUtils.isEmpty(BaseConstant.province)) {
            result = BaseConstant.province
        }

        if (!TextUtils.isEmpty(BaseConstant.city)) {
            result = if (TextUtils.isEmpty(result)) {
                BaseConstant.city
            } else {
                "$result / ${BaseConstant.city}"
            }
        }

        if (!TextUtils.isEmpty(BaseConstant.town)) {
            result = if (TextUtils.isEmpty(result)) {
                BaseConstant.town
            } else {
                "$result / ${BaseConstant.town}"
            }
        }

        if (!TextUtils.isEmpty(BaseConstant.projectAddr)) {
            if (!TextUtils.isEmpty(result)) {
                val fullText = "$result / ${BaseConstant.projectAddr}"
                return KPITool.kpiPromptText(fullText, result)
            }
            return KPITool.kpiPromptText(BaseConstant.projectAddr, "")
        }

        return KPITool.kpiPromptText(result, result)
    }

    /**
     * 加载版本信息
     */
    private fun loadSystemInfo() {
        // context!! requires the fragment to still be attached when the project response arrives.
        val versionName = SystemUtils.getVersionName(this.context!!)
        presenter.checkVersion(versionName)
    }

    /**
     * A null response changes nothing. Otherwise BaseConstant.reset runs first, and isFlag is set
     * true only if some auth code contains "XMY_BDLXZ". Nothing here sets it false, so any other
     * value is whatever reset leaves.
     */
    override fun showAuthList(rsp: AuthListRsp?) {
        if (rsp != null) {
            if (rsp.data != null && !rsp.data.isEmpty()) {
                BaseConstant.reset()
                rsp.data.forEach { auth ->
                    if (auth.code?.contains("XMY_BDLXZ") == true) {
                        BaseConstant.isFlag = true
                    }
                }
            } else {
                BaseConstant.reset()
            }
        }
    }

    /**
     * Uses the same null, empty and success handling as the ledger section, but keeps the response
     * order. Each entry becomes a grid item carrying name, number and type; the type later picks
     * the screen in the item click listener.
     */
    override fun showManageStatistics(list: List<ManageStatisticsRsp>?) {
        if (list != null) {
            manageStatusManager?.showSuccessLayout()
            if (!list.isEmpty()) {
                val items = ArrayList<ManageTypeAdapter.ManageType>()
                list.forEach {
                    items.add(ManageTypeAdapter.ManageType(it.name, it.number, it.type))
                }
                manageTypeAdapter?.items = items
            } else {
                manageStatusManager?.showEmptyLayout()
            }
        } else {
            manageStatusManager?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
        }
    }

    /**
     * A null response shows the retryable failure over the whole problem section. list and
     * totalProblem must be non-null. An empty one leaves that grid's previous items in place, and
     * no empty layout is shown for either.
     */
    override fun showQuestionStatistics(rsp: QuestionStatisicsRsp?) {
        if (rsp != null) {
            problemStatusManager?.showSuccessLayout()
            if (rsp.list!!.size > 0) {
                val items = ArrayList<ProblemDetailAdapter.ProblemDetail>()
                rsp.list!!.forEach {
                    // Missing sums become 0 for the unfinished, passed and not-passed counts; the
                    // name may stay null.
                    items.add(ProblemDetailAdapter.ProblemDetail(it?.sum?.unfinish ?: 0,
                            it?.sum?.finishPass ?: 0, it?.sum?.finishNoPass ?: 0, it?.name))
                }
                problemDetailAdapter?.items = items
            }
            if (rsp.totalProblem!!.size > 0) {
                val items = ArrayList<ProblemProportionAdapter.Proportion>()
                rsp.totalProblem!!.forEach {
                    // Proportion items keep sum, type and name exactly as received, nulls
                    // included.
                    items.add(ProblemProportionAdapter.Proportion(it?.sum, it?.type, it?.name))
                }
                problemProportionAdapter?.items = items
            }
        } else {
            problemStatusManager?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
        }
    }

    /**
     * A null response shows the retryable failure over the chart. A null or empty data list shows
     * the success layout but leaves the chart untouched, so earlier data or the no-data text
     * remains.
     */
    override fun showKpi(rsp: ProjectKPIRsp?) {
        if (rsp != null) {
            kpiStatusManager?.showSuccessLayout()
            if (rsp.data != null && !rsp.data.isEmpty()) {
                val mValues = ArrayList<Entry>()
                val mLabels = ArrayList<String>()
                // Month i sits at x = i + 0.5, the centre of slot i, and gets the label
                // "<month>月". Both month and avgScore must be non-null.
                for (i in 0..(rsp.data.size - 1) step 1) {
                    val d = rsp.data[i]
                    mLabels.add("${d.month!!}月")
                    val entry = Entry(i + 0.5f, d.avgScore!!.toFloat())
                    // Keeps the source record on the entry so it can be read back from a
                    // highlighted Entry.
                    entry.data = d
                    mValues.add(entry)
                }

                val dataSet = LineDataSet(mValues, "")
                dataSet.axisDependency = YAxis.AxisDependency.LEFT
                dataSet.setDrawValues(true)
                dataSet.setColor(Color.parseColor("#5DC0D5"))
                dataSet.setDrawCircleHole(true)
                dataSet.setCircleColor(dataSet.color)
                dataSet.setCircleRadius(3f)
                dataSet.setLineWidth(2f)
                // Draws a smoothed cubic curve with hollow circles in the line colour.
                dataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
                val lineData = LineData()
                lineData.addDataSet(dataSet)
                // Example with three months: points sit at 0.5, 1.5 and 2.5, and the axis runs
                // from 0 to 3 with four forced labels. Centred labels fall at the slot centres,
                // and the formatter truncates 0.5, 1.5 and 2.5 to indices 0, 1 and 2. Any value
                // outside 0 until the label count gets "".
                chart_kpi.xAxis.setLabelCount(mLabels.size + 1, true)
                chart_kpi.xAxis.setAxisMinimum(lineData.getXMin() - 0.5f)
                chart_kpi.xAxis.setAxisMaximum(lineData.getXMax() + 0.5f)
                chart_kpi.xAxis.valueFormatter = object : IAxisValueFormatter {
                    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                        return if (value >= 0 && value < mLabels.size) {
                            mLabels[value.toInt()]
                        } else ""
                    }
                }

                lineData.setDrawValues(true)
                // Point values are drawn with two decimal places.
                lineData.setValueFormatter(DefaultValueFormatter(2))
                lineData.setValueTextSize(9f)
                lineData.setValueTextColor(resources.getColor(R.color.text_normal))
                chart_kpi.data = lineData

                chart_kpi.invalidate()
            }
        } else {
            kpiStatusManager?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mSettingIv -> startActivity<ProjectSettingActivity>()
            // Opens the switch screen with the current id under "selectdProjectId" and request
            // code 16, which onActivityResult matches.
            R.id.mSwitchTv -> startActivityForResult<ProjectSwitchActivity>(16, "selectdProjectId" to BaseConstant.projectId)
            R.id.tv_problem_detail -> startActivity<ProblemStatisticsDetailActivity>()
            R.id.tv_work_ledger_detail -> startActivity<WorkLedgerActivity>()
            R.id.tv_kpi_detail -> startActivity<ContributionActivity>()
        }
    }

    /**
     * The work-type grid is filled at once from the built-in PostFactory list, not from a server
     * response.
     */
    private fun setupWorkTypeRecycler() {
        recyclerLayoutManager = PagerGridLayoutManager(rowCount, columnCount, 1)
        mRecycler.layoutManager = recyclerLayoutManager
        snapHelper?.attachToRecyclerView(mRecycler)

        PagerConfig.setShowIndicator(true)

        workTypeAdapter = WorkTypeAdapter(context!!)
        workTypeAdapter!!.onItemClickListener = object : BaseRecyclerViewAdapter.OnItemClickListener<WorkTypeAdapter.WorkType> {
            override fun onItemClick(item: WorkTypeAdapter.WorkType, position: Int) {
                // "0" opens the question list. "1" to "7" go through ARouter to the project work
                // screen with the current project id, short name and the type as workType. Other
                // types do nothing.
                when (item.type) {
                    // 现场问题
                    "0" -> startActivity<QuestionListActivity>()
                    // 按照“workType”
                    "1", "2", "3", "4", "5", "6", "7" -> {
                        ARouter.getInstance()
                                .build("/projectCenter/projectWork")
                                .withString("projectId", BaseConstant.projectId)
                                .withString("projectName", BaseConstant.projectShortName)
                                .withString("workType", item.type)
                                .navigation()
                    }
                    else -> {
                    }
                }
            }
        }

        mRecycler.adapter = workTypeAdapter
        mRecycler.isNestedScrollingEnabled = false

        // Gson parses leniently, so the trailing comma after the last object in postJson adds a
        // null ninth element. Dropping the last element removes that null and keeps all eight real
        // entries, exactly one 2-by-4 page.
        val post = PostFactory.getPostItem()
        val items = ArrayList<WorkTypeAdapter.WorkType>()
        post.images!!
                .subList(0, post.images!!.size - 1)
                .mapTo(items) {
                    // Each icon is looked up by its drawable name, and getIdentifier returns 0
                    // when no drawable has that name. name and tpye must be non-null.
                    WorkTypeAdapter.WorkType(it.name!!, resources.getIdentifier(it.localUrl, "drawable", context?.packageName), it.tpye!!)
                }
        workTypeAdapter?.items = items
    }

    /**
     * Holds the built-in defaults as JSON text. Every getter call parses a new object graph, so
     * callers can change the results without affecting later calls.
     */
    object PostFactory {
        /**
         * The eight work entries in display order, each keyed by tpye and naming a drawable in
         * localUrl.
         */
        private var postJson = "{\n" +
                "    \"images\":[\n" +
                "        {\n" +
                "            \"tpye\":\"5\",\n" +
                "            \"localUrl\":\"ic_project_progress\",\n" +
                "            \"netUrl\":\"\",\n" +
                "            \"name\":\"工程进展\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"tpye\":\"0\",\n" +
                "            \"localUrl\":\"ic_problem_find\",\n" +
                "            \"netUrl\":\"\",\n" +
                "            \"name\":\"现场问题\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"tpye\":\"1\",\n" +
                "            \"localUrl\":\"ic_scene_look\",\n" +
                "            \"netUrl\":\"\",\n" +
                "            \"name\":\"现场巡视\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"tpye\":\"2\",\n" +
                "            \"localUrl\":\"ic_side_stand\",\n" +
                "            \"netUrl\":\"\",\n" +
                "            \"name\":\"旁站\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"tpye\":\"3\",\n" +
                "            \"localUrl\":\"ic_receive_material\",\n" +
                "            \"netUrl\":\"\",\n" +
                "            \"name\":\"材料验收及见证\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"tpye\":\"4\",\n" +
                "            \"localUrl\":\"ic_receive_or_check\",\n" +
                "            \"netUrl\":\"\",\n" +
                "            \"name\":\"验收或平行检验\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"tpye\":\"6\",\n" +
                "            \"localUrl\":\"ic_plan_review\",\n" +
                "            \"netUrl\":\"\",\n" +
                "            \"name\":\"方案审核及审批\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"tpye\":\"7\",\n" +
                "            \"localUrl\":\"ic_extra_work\",\n" +
                "            \"netUrl\":\"\",\n" +
                "            \"name\":\"其他工作\"\n" +
                "        },\n" +
                "    ]\n" +
                "}"
        /**
         * Default ledger entries for the same eight work types, each with count "0" and one shared
         * color, which showLedgerStatistics overrides per type.
         */
        private var ledgerJson = "[\n" +
                "    {\n" +
                "        \"color\": \"#D74830\",\n" +
                "        \"count\": \"0\",\n" +
                "        \"name\": \"工程进展\",\n" +
                "        \"workType\": \"5\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"color\": \"#D74830\",\n" +
                "        \"count\": \"0\",\n" +
                "        \"name\": \"现场问题\",\n" +
                "        \"workType\": \"0\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"color\": \"#D74830\",\n" +
                "        \"count\": \"0\",\n" +
                "        \"name\": \"现场巡视\",\n" +
                "        \"workType\": \"1\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"color\": \"#D74830\",\n" +
                "        \"count\": \"0\",\n" +
                "        \"name\": \"旁站\",\n" +
                "        \"workType\": \"2\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"color\": \"#D74830\",\n" +
                "        \"count\": \"0\",\n" +
                "        \"name\": \"材料验收及见证\",\n" +
                "        \"workType\": \"3\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"color\": \"#D74830\",\n" +
                "        \"count\": \"0\",\n" +
                "        \"name\": \"验收或平行检验\",\n" +
                "        \"workType\": \"4\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"color\": \"#D74830\",\n" +
                "        \"count\": \"0\",\n" +
                "        \"name\": \"方案审核及审批\",\n" +
                "        \"workType\": \"6\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"color\": \"#D74830\",\n" +
                "        \"count\": \"0\",\n" +
                "        \"name\": \"其他工作\",\n" +
                "        \"workType\": \"7\"\n" +
                "    }\n" +
                "]"

        fun getPostItem(type: String = ""): Post {
            return Gson().fromJson<Post>(postJson, object : TypeToken<Post>() {}.type)
        }
        /**
         * Returns a new list on each call, which showLedgerStatistics changes in place.
         */
        fun getManagePostItems(type: String = ""): List<LedgerStatisticsRsp> {
            return Gson().fromJson<List<LedgerStatisticsRsp>>(ledgerJson, object : TypeToken<List<LedgerStatisticsRsp>>() {}.type)
        }
    }

    /**
     * Gson target for postJson; the field names must match the JSON keys, including the spelling
     * tpye.
     */
    class Post : Serializable {
        var images: List<Image>? = null

        override fun toString(): String {
            return "Post{" +
                    "images=" + images +
                    '}'.toString()
        }

        class Image : Serializable {
            var tpye: String? = null
            var localUrl: String? = null
            var netUrl: String? = null
            var name: String? = null

            override fun toString(): String {
                return "Image{" +
                        "type=" + tpye +
                        ", localUrl='" + localUrl + '\''.toString() +
                        ", netUrl='" + netUrl + '\''.toString() +
                        ", name='" + name + '\''.toString() +
                        '}'.toString()
            }
        }
    }

    /**
     * Handles the result of the switch screen opened with request code 16. On RESULT_OK with data
     * present, the returned "projectId" extra is passed to presenter.deleteProject.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 16) {
            data?.let {
                presenter.deleteProject(data!!.getStringExtra("projectId"))
            }
        }
    }
}
