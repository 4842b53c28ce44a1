/*
 * Shows one user's training record: a header with name, post, department and required/elective
 * statistics, a donut chart of points, a list of training periods and a course list filtered by
 * three tabs and a search box. Loading is a chain: requestData asks for the header,
 * showTrainHeader stores it and asks for the history, and showTrainHistory selects the last period
 * and asks for its course list. showTrainList then fills the header cards, the chart and the
 * per-tab cache, and renders the rows. The three cache fields, tabIndex and selectedHistory are
 * shared between tab, search, history-click and refresh handlers. Clicking another period or
 * pulling to refresh empties the caches, so each tab is fetched again.
 */
package com.vellevex.project.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.ajguan.library.EasyRefreshLayout
import com.ajguan.library.LoadModel
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.vellevex.base.data.net.ApiConstants
import com.vellevex.base.data.net.HostType
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.project.R
import com.vellevex.project.bean.TrainHeaderRsp
import com.vellevex.project.bean.TrainHistoryListRsp
import com.vellevex.project.bean.TrainListReq
import com.vellevex.project.bean.TrainListRsp
import com.vellevex.project.injection.component.DaggerTrainComponent
import com.vellevex.project.injection.module.TrainModule
import com.vellevex.project.mvp.contract.TrainContract
import com.vellevex.project.mvp.presenter.TrainPresenter
import com.vellevex.project.tools.KPITool
import com.vellevex.project.tools.ReimbursementTool
import com.vellevex.project.ui.adapter.TrainHistoryAdapter
import com.vellevex.project.ui.adapter.TrainListAdapter
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

/**
 * Pull-to-refresh runs the same chain with refresh = true, which keeps the current content on
 * failure and only stops the spinner.
 */
class TrainActivity : BaseMvpActivity<TrainPresenter>(), TrainContract.View,
    View.OnClickListener {
    /**
     * Read from the "userId" extra, or "" when it is absent; every presenter request sends it.
     */
    private var userId: String = ""
    /**
     * Set only by a non-null header response; showHeaderInfo and updatePieChart read it later,
     * when the course list arrives.
     */
    private var headerRsp: TrainHeaderRsp? = null
    /**
     * Per-tab caches of course lists; null means not loaded for the current period, and the tab
     * listener fetches again when a cache is null or empty.
     */
    private var allTrainList: List<TrainListRsp.TrainListBean>? = null
    private var doneTrainList: List<TrainListRsp.TrainListBean>? = null
    private var undoneTrainList: List<TrainListRsp.TrainListBean>? = null
    /**
     * Kept in the range 0..2 to match tab positions, cache fields and mapTabToType; the search
     * filter uses it to pick which cache to filter.
     */
    private var tabIndex: Int = 0
    /**
     * Replaced by a new adapter on every history load, so selection flags live on that adapter's
     * data.
     */
    private var historyAdapter: TrainHistoryAdapter? = null
    /**
     * The chosen period; its remark is sent as the first field of every TrainListReq.
     */
    private var selectedHistory: TrainHistoryAdapter.TrainHistoryListBean? = null
    /**
     * Built in setupViews before the first requestData, which relies on it with a non-null
     * assertion.
     */
    private var statusLayoutManager: StatusLayoutManager? = null

    override fun initViews() {
        DaggerTrainComponent.builder()
            .activityComponent(activityComponent)
            .trainModule(TrainModule())
            .build()
            .inject(this)
        // The presenter field is filled by inject, so attaching the view must come after it.
        presenter.attachView(this@TrainActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_train)
        userId = intent.getStringExtra("userId") ?: ""
        setupViews()
    }

    private fun setupViews() {
        // 标题栏
        initTitleBar()

        // PieChart 初始化（两个：主图 + 默认图）
        initPieCharts()

        // Tabs + 搜索框逻辑
        initTabsAndSearch()

        // 列表与历史的 RecyclerView
        initRecyclerViews()

        // 下拉刷新
        initRefreshLayout()

        // 状态页
        statusLayoutManager = StatusLayoutManager.Builder(findViewById<LinearLayout>(R.id.ll_payroll_root))
            .setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                // Clicks on the empty page do nothing; only the retry view on the failed page
                // reloads.
                override fun onEmptyChildClick(view: View?) {}

                override fun onCustomerChildClick(view: View?) {
                    // mBgRCRL is the child id registered each time the failed layout is shown, so
                    // tapping it restarts the whole chain with the loading page.
                    if (view?.id == R.id.mBgRCRL) {
                        requestData(false)
                    }
                }
            })
            .build()

        // The first load uses refresh = false so the loading page covers the screen until a
        // response or a failure arrives.
        requestData(false)
    }

    private fun initTitleBar() {
        findViewById<TextView>(R.id.mTitleTv).text = "培训信息"
        val backIv = findViewById<ImageView>(R.id.mBackIv)
        backIv.setVisible(true)
        backIv.onClick2(this)
        val desc = findViewById<TextView>(R.id.mEditTv)
        desc.setVisible(true)
        desc.text = "说明"
        val iconTop = resources.getDrawable(R.drawable.bangzhu88)
        // setCompoundDrawables uses the drawable's own bounds, so without this 50 x 50 pixel box
        // the icon would have no size and not be drawn.
        iconTop.setBounds(0, 0, 50, 50)
        desc.setCompoundDrawables(iconTop, null, null, null)
        desc.compoundDrawablePadding = 10
        val builderDesc = object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Opens the in-app web page route with wageDetailPath and the query type=2 on the
                // www host.
                ARouter.getInstance()
                    .build("/appcenter/web")
                    .withString("title", "说明")
                    .withString(
                        "url",
                        ApiConstants.getFullUrl(
                            HostType.wwwType, ApiConstants.wageDetailPath + "?type=2"
                        )
                    )
                    .navigation()
            }
        }
        desc.setOnClickListener(builderDesc)
    }

    private fun initPieCharts() {
        // Both charts get the same styling; the default chart is filled only with
        // background-coloured slices by updateDefaultPieChart.
        val mainChart = findViewById<PieChart>(R.id.pie_chart_train)
        stylePieChart(mainChart)

        val defaultChart = findViewById<PieChart>(R.id.pie_chart_train_default)
        stylePieChart(defaultChart)
    }

    private fun stylePieChart(chart: PieChart) {
        chart.setNoDataText("暂无数据")
        chart.setNoDataTextColor(resources.getColor(R.color.text_light_dark))
        chart.setUsePercentValues(false)
        chart.setTouchEnabled(false)
        chart.description.isEnabled = false
        chart.isHighlightPerTapEnabled = false
        chart.legend.isEnabled = false
        // A 60 percent hole turns the pie into a ring with room for the total in the centre text.
        chart.holeRadius = 60f
        chart.isHighlightPerTapEnabled = false
        // -90 degrees is the same angle as 270, so the first slice, required done, starts at the
        // top.
        chart.rotationAngle = -90f
        chart.setEntryLabelColor(R.color.grey_500)
        chart.isDrawHoleEnabled = true
        chart.setHoleColor(0xffffffff.toInt())
        chart.setDrawCenterText(true)
        chart.setEntryLabelTextSize(11f)
        chart.setDrawEntryLabels(false)

        // 初始化图例
        val l = chart.legend
        l.verticalAlignment = Legend.LegendVerticalAlignment.CENTER
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        l.orientation = Legend.LegendOrientation.VERTICAL
        l.setFormSize(10f)
        l.setTextSize(11f)
        l.setXEntrySpace(4f)
        // The 30 left offset shifts the ring left of centre to leave space for the vertical legend
        // on the right.
        chart.setExtraOffsets(30f, 0f, 0f, 0f)
        chart.legend.isEnabled = true
    }

    private fun requestData(refresh: Boolean) {
        if (!refresh)
            // A pull-to-refresh has its own spinner, so the full-screen loading page is shown only
            // for first loads and retries.
            statusLayoutManager!!.showCustomLayout(R.layout.status_loading_layout, *intArrayOf(R.id.spin_kit))
        // The list that follows a header load is always loaded for tab 0, whose response is then
        // cached as the full list.
        tabIndex = 0
        presenter.loadTrainHeader(userId, refresh)
    }

    override fun showTrainHeader(rsp: TrainHeaderRsp?, refresh: Boolean) {
        // The header is kept but not drawn yet; it is drawn only when the course list arrives,
        // after the history load.
        if (rsp != null) {
            headerRsp = rsp
            presenter.loadTrainHistory(userId, refresh)
        } else {
            // A failed first load shows the failed page; a failed refresh only stops the spinner
            // and keeps the old screen.
            if (!refresh)
                statusLayoutManager?.showCustomLayout(
                    R.layout.status_failed_layout, *intArrayOf(R.id.mBgRCRL)
                )
            if (refresh)
                findViewById<EasyRefreshLayout>(R.id.mEasylayout).refreshComplete()
        }
    }

    private fun updatePieChart() {
        val data = PieData()
        val entries = ArrayList<PieEntry>()

        // Each value needs a non-null header, data and field, or the !! throws; showHeaderInfo has
        // already returned early when data is null.
        val mustPass = headerRsp?.data?.requiredDone!!.toFloat()
        val selectPass = headerRsp?.data?.electiveDone!!.toFloat()
        val mustNotPass = headerRsp?.data?.requiredUnDone!!.toFloat()
        val selectNotPass = headerRsp?.data?.electiveUnDone!!.toFloat()

        // Entry order must match the colour order below. Example: required done 30, required
        // undone 10, elective done 5, elective undone 5 gives slices of 60, 20, 10 and 10 percent
        // of 50, labelled like 必修已完成 30.0分 because Float formatting adds .0.
        entries.add(PieEntry(mustPass, "必修已完成 ${mustPass}分"))
        entries.add(PieEntry(mustNotPass, "必修未完成 ${mustNotPass}分"))
        entries.add(PieEntry(selectPass, "选修已完成 ${selectPass}分"))
        entries.add(PieEntry(selectNotPass, "选修未完成 ${selectNotPass}分"))

        val dataSet = PieDataSet(entries, "")
        val colors = listOf(
            resources.getColor(R.color.train_card_must_title_color),
            resources.getColor(R.color.train_card_must_un_done_color),
            resources.getColor(R.color.train_card_option_title_color),
            resources.getColor(R.color.train_card_option_un_done_color)
        )
        dataSet.colors = colors
        data.addDataSet(dataSet)

        dataSet.sliceSpace = 1f
        // Values are hidden on the slices; the labels only feed the legend, since entry labels are
        // turned off in stylePieChart.
        dataSet.setDrawValues(false)

        val total = headerRsp?.data?.totalPoints!!
        val chart = findViewById<PieChart>(R.id.pie_chart_train)
        // Shows totalPoints in bold above the word 培训值 inside the ring.
        chart.centerText = ReimbursementTool.buildBoldTitleWithNewline(total.toString(), "培训值")
        chart.data = data
        chart.highlightValues(null)
        chart.invalidate()

        // Passes the same entries so the default chart's legend shows the same four labels.
        updateDefaultPieChart(entries)
    }

    private fun updateDefaultPieChart(dataPieDataSet: List<PieEntry>) {
        val data = PieData()
        val entries = ArrayList<PieEntry>()

        // Only the first entry gets a value, 100, so the ring is one full circle; the other three
        // are zero-sized and kept only for their labels.
        for (k in dataPieDataSet.indices) {
            val entry = dataPieDataSet[k]
            if (k == 0)
                entries.add(PieEntry(100f, entry.label))
            else
                entries.add(PieEntry(0f, entry.label))
        }

        val dataSet = PieDataSet(entries, "")
        // All four colours are the same background colour, so the ring looks empty however the
        // slices split.
        val colors = listOf(
            resources.getColor(R.color.train_pie_background_color),
            resources.getColor(R.color.train_pie_background_color),
            resources.getColor(R.color.train_pie_background_color),
            resources.getColor(R.color.train_pie_background_color)
        )
        dataSet.colors = colors
        data.addDataSet(dataSet)
        dataSet.setDrawValues(false)

        val defaultChart = findViewById<PieChart>(R.id.pie_chart_train_default)
        defaultChart.data = data
        defaultChart.invalidate()

        val ll = findViewById<LinearLayout>(R.id.ll_legend_background)
        // The cast requires the legend background's parent to be a RelativeLayout.
        val paramsLl = ll.layoutParams as RelativeLayout.LayoutParams
        val mainChart = findViewById<PieChart>(R.id.pie_chart_train)
        val contentRect = mainChart.viewPortHandler.contentRect
        // The margin is measured from the left of the main chart's content rectangle, plus a fixed
        // 550 pixels.
        paramsLl.leftMargin = contentRect.left.toInt() + 550
        ll.layoutParams = paramsLl
    }

    private fun initTabsAndSearch() {
        // Tabs are added in the order 全部, 已完成, 未完成, so their positions 0, 1 and 2 match the
        // tabIndex values and caches.
        findViewById<TabLayout>(R.id.tab_layout).addTab(
            findViewById<TabLayout>(R.id.tab_layout).newTab().apply {
                setText("全部")
            })
        findViewById<TabLayout>(R.id.tab_layout).addTab(
            findViewById<TabLayout>(R.id.tab_layout).newTab().apply {
                setText("已完成")
            })
        findViewById<TabLayout>(R.id.tab_layout).addTab(
            findViewById<TabLayout>(R.id.tab_layout).newTab().apply {
                setText("未完成")
            })

        // The listener is added after the tabs, so selecting the first tab while it is added does
        // not reach it.
        findViewById<TabLayout>(R.id.tab_layout).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab!!.position) {
                    0 -> {
                        tabIndex = 0
                        var list = getAllTrainList()
                        // A cached non-empty list is shown without a request; a null or empty
                        // cache fetches that tab with the dialog and refresh = false.
                        if (list?.isNotEmpty() == true)
                            showTrainList(list)
                        else {
                            loadTrainList(tabIndex, refresh = false, dialog = true)
                        }
                    }
                    1 -> {
                        tabIndex = 1
                        var list = getDoneTrainList()
                        if (list?.isNotEmpty() == true)
                            showTrainList(list)
                        else {
                            loadTrainList(tabIndex, refresh = false, dialog = true)
                        }
                    }
                    2 -> {
                        tabIndex = 2
                        var list = getUndoneTrainList()
                        if (list?.isNotEmpty() == true)
                            showTrainList(list)
                        else {
                            loadTrainList(tabIndex, refresh = false, dialog = true)
                        }
                    }
                }
            }
        })

        findViewById<EditText>(R.id.mSearchWordEt).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Filtering works only on the cached list of the current tab and never makes a
                // request; the filtered result is not cached.
                val txt = s.toString()
                val list: List<TrainListRsp.TrainListBean>? = getTrainList(tabIndex)
                if (!TextUtils.isEmpty(txt)) {
                    val newList: MutableList<TrainListRsp.TrainListBean> = ArrayList()
                    list?.forEach {
                        // Case-insensitive substring match on courseName; a null courseName throws
                        // at the !!. Example: typing safe matches Safety Training.
                        if (it.courseName!!.contains(txt, ignoreCase = true)) {
                            newList.add(it)
                        }
                    }
                    showTrainList(newList)
                } else {
                    // Clearing the box shows the full cached list again, or the no-data view when
                    // that cache is null.
                    showTrainList(list)
                }
            }
        })
    }

    private fun initRecyclerViews() {
        // Both lists use a vertical layout with the same light grey divider.
        findViewById<RecyclerView>(R.id.rc_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rc_list).addItemDecoration(
            HorizontalDividerItemDecoration.Builder(this)
                .color(Color.parseColor("#D8D8D8"))
                .build()
        )

        findViewById<RecyclerView>(R.id.rc_history).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rc_history).addItemDecoration(
            HorizontalDividerItemDecoration.Builder(this)
                .color(Color.parseColor("#D8D8D8"))
                .build()
        )

        // Placeholder title shown until showTrainHistory sets the selected period's department and
        // post.
        findViewById<TextView>(R.id.tv_current_select_title).text = "岗位/部门"
    }

    private fun initRefreshLayout() {
        // Load-more is disabled; only the pull gesture is used.
        findViewById<EasyRefreshLayout>(R.id.mEasylayout).setLoadMoreModel(LoadModel.NONE)
        findViewById<EasyRefreshLayout>(R.id.mEasylayout).addEasyEvent(object :
            EasyRefreshLayout.EasyEvent {
            override fun onLoadMore() {}

            override fun onRefreshing() {
                // Re-runs the whole chain, header, history then list, with refresh = true.
                requestData(true)
            }
        })
    }

    /**
     * Empties all three caches so each tab fetches again for the new period or refresh. When
     * another tab was selected, select() fires onTabSelected for position 0, which finds the cache
     * empty and requests the list; when tab 0 is already selected it only counts as a reselect.
     */
    private fun clearTabSelection() {
        allTrainList = null
        doneTrainList = null
        undoneTrainList = null
        tabIndex = 0
        findViewById<TabLayout>(R.id.tab_layout).getTabAt(tabIndex)!!.select()
    }

    fun getAllTrainList(): List<TrainListRsp.TrainListBean>? {
        return allTrainList
    }

    fun getDoneTrainList(): List<TrainListRsp.TrainListBean>? {
        return doneTrainList
    }

    fun getUndoneTrainList(): List<TrainListRsp.TrainListBean>? {
        return undoneTrainList
    }

    private fun loadTrainList(index: Int, refresh: Boolean, dialog: Boolean) {
        // Sets tabIndex before the request, so the response is cached under this tab when
        // showTrainList calls setTrainList.
        tabIndex = index
        // Example: tab 1 with a selected period sends its remark, type "1" and userId.
        val req =
            TrainListReq(selectedHistory?.remark, mapTabToType(tabIndex), userId)
        presenter.loadTrainList(req, refresh, dialog)
    }

    override fun showTrainList(rsp: TrainListRsp?, refresh: Boolean) {
        // The spinner is stopped whether the refresh succeeds or fails.
        if (refresh)
            findViewById<EasyRefreshLayout>(R.id.mEasylayout).refreshComplete()
        if (rsp != null) {
            // On refresh the caches are emptied first and tabIndex goes back to 0, so the response
            // is cached as the full list.
            if (refresh)
                clearTabSelection()
            statusLayoutManager?.showSuccessLayout()
            // 头部区域
            showHeaderInfo()
            // Caches under the current tabIndex before rendering, so later tab switches and
            // searches can reuse it.
            setTrainList(rsp.data, tabIndex)
            showTrainList(rsp.data)
        } else {
            if (!refresh)
                statusLayoutManager?.showCustomLayout(
                    R.layout.status_failed_layout, *intArrayOf(R.id.mBgRCRL)
                )
        }
    }

    private fun showHeaderInfo() {
        // With no header data nothing in the header, cards or chart is changed.
        val profile = headerRsp?.data ?: return
        findViewById<TextView>(R.id.tv_name).text = profile.nickName
        findViewById<TextView>(R.id.tv_job).text = profile.post
        findViewById<TextView>(R.id.tv_dept).text = profile.orgName

        // Left card shows required courses, right card shows elective ones; a null field shows as
        // the text null followed by the unit 门 or 分.
        val must = "${profile.requiredCount}门"
        val mustDone = "${profile.requiredDoneCount}门"
        val mustTodoCount = "${profile.requiredNotDoneCount}门"
        val mustPass = "${profile.requiredScore}分"
        val mustTodoScore = "${profile.actualRequiredScore}分"
        findViewById<TextView>(R.id.tv_card_left_text1).text = must
        findViewById<TextView>(R.id.tv_card_left_text2).text = mustDone
        findViewById<TextView>(R.id.tv_card_left_text3).text = mustTodoCount
        findViewById<TextView>(R.id.tv_card_left_text4).text = mustPass
        findViewById<TextView>(R.id.tv_card_left_text5).text = mustTodoScore

        val option = "${profile.unRequiredCount}门"
        val optionDone = "${profile.unRequiredDoneCount}门"
        val optionTodoCount = "${profile.unRequiredNotDoneCount}门"
        val optionPass = "${profile.unRequiredScore}分"
        val optionTodoScore = "${profile.actualUnRequiredScore}分"
        findViewById<TextView>(R.id.tv_card_right_text1).text = option
        findViewById<TextView>(R.id.tv_card_right_text2).text = optionDone
        findViewById<TextView>(R.id.tv_card_right_text3).text = optionTodoCount
        findViewById<TextView>(R.id.tv_card_right_text4).text = optionPass
        findViewById<TextView>(R.id.tv_card_right_text5).text = optionTodoScore

        // The chart is redrawn whenever the header is shown, so it follows every successful list
        // load.
        updatePieChart()
    }

    override fun showTrainHistory(rsp: TrainHistoryListRsp?, refresh: Boolean) {
        if (rsp != null) {
            val historyList = rsp.data
            // An empty history is handled like a failure and shows the failed page even on
            // refresh.
            if (historyList != null && historyList.size > 0) {
                val list = ArrayList<TrainHistoryAdapter.TrainHistoryListBean>()
                historyList.forEach {
                    val k = TrainHistoryAdapter.TrainHistoryListBean()
                    // Period label is start and end month joined by a long dash, for example 2
                    // periods give 2 rows.
                    k.time = "${it.startMonth} —— ${it.endMonth}"
                    k.dept = it.orgName
                    k.job = it.postName
                    k.score = it.score
                    // createTime is carried in remark, which loadTrainList sends as the first
                    // field of TrainListReq.
                    k.remark = it.createTime
                    list.add(k)
                }
                historyAdapter = TrainHistoryAdapter(list)
                historyAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                    override fun onItemClick(
                        adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int
                    ) {
                        val k = list[position]
                        // Clicking the already selected period does nothing, which avoids
                        // reloading the same list.
                        if (k.selected == false) {
                            setSelectedHistory(selectHistory(position))
                            findViewById<TextView>(R.id.tv_current_select_title).text =
                                "${k.dept}/${k.job}"
                            // Full redraw so the old and new selection flags set by selectHistory
                            // both show.
                            adapter?.notifyDataSetChanged()
                            // Caches belong to the previous period, so they are emptied and tab 0
                            // is reselected before the new list is requested.
                            clearTabSelection()
                            // Uses refresh = false so a failed response shows the failed page
                            // instead of the previous entry's courses.
                            loadTrainList(0, refresh = false, dialog = true)
                        }
                    }
                })
                findViewById<RecyclerView>(R.id.rc_history).adapter = historyAdapter
                // The adapter must hold this data before selectHistory runs, because selectHistory
                // reads the flags from historyAdapter.data.
                historyAdapter!!.setNewData(list)

                // Defaults to the last period; with 3 periods, index 2 is marked selected.
                val last = list.size - 1
                selectedHistory = selectHistory(last)
                // refresh is passed through so the list response can stop the spinner; no dialog
                // is shown because the loading page or spinner is already visible.
                loadTrainList(0, refresh, false)
                findViewById<TextView>(
                    R.id.tv_current_select_title
                ).text = "${selectedHistory?.dept}/${selectedHistory?.job}"
            } else {
                statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, *intArrayOf(R.id.mBgRCRL))
                if (refresh)
                    findViewById<EasyRefreshLayout>(R.id.mEasylayout).refreshComplete()
            }
        } else {
            statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, *intArrayOf(R.id.mBgRCRL))
            if (refresh)
                findViewById<EasyRefreshLayout>(R.id.mEasylayout).refreshComplete()
        }
    }

    // Marks only the item at the position as selected and returns it
    private fun selectHistory(position: Int): TrainHistoryAdapter.TrainHistoryListBean? {
        // A position outside the data, such as -1, clears every flag and returns null.
        var selected: TrainHistoryAdapter.TrainHistoryListBean? = null
        historyAdapter?.data?.let {
            for ((index, item) in it.withIndex()) {
                val k = item
                if (position == index) {
                    k.selected = true
                    selected = k
                } else {
                    k.selected = false
                }
            }
        }
        return selected
    }

    private fun showTrainList(list: List<TrainListRsp.TrainListBean>?) {
        // Null and empty lists both show the no-data text instead of the list.
        if (!list.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_no_data).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rc_list).visibility = View.VISIBLE

            val listMap: MutableList<TrainListAdapter.TrainListBean> = ArrayList()
            list.forEach {
                val lastIconBg = KPITool.getColor(R.color.train_card_option_un_done_color)
                val normal = KPITool.getColor(R.color.project_switch_normal_title_color)
                val select = KPITool.getColor(R.color.project_switch_select_title_color)
                val bgTail = KPITool.getColor(R.color.exam_card_title_color)
                // Only isDone == 1 counts as done, choosing both the 已完成 text and the tail colour;
                // any other value, including null, gives 未完成.
                val bean = TrainListAdapter.TrainListBean(
                    it.courseName,
                    getCourseType(it.isRequired),
                    nullToEmpty(it.dueScore),
                    getPatternName(it.pattern),
                    if (it.isDone == 1) "已完成" else "未完成",
                    it.startTime,
                    it.endTime,
                    it.location,
                    it.completeTime,
                    lastIconBg,
                    normal,
                    if (it.isDone == 1) bgTail else select,
                    true
                )
                listMap.add(bean)
            }
            // A new adapter is built on every call, so the list always restarts at the top.
            val adapter = TrainListAdapter(listMap)
            findViewById<RecyclerView>(R.id.rc_list).adapter = adapter
            adapter.setNewData(listMap)
        } else {
            findViewById<TextView>(R.id.tv_no_data).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rc_list).visibility = View.GONE
        }
    }

    private fun nullToEmpty(src: String?): String {
        // Returns "" for null so the row never shows the word null.
        return src?.toString() ?: ""
    }

    private fun getPatternName(pattern: Int?): String {
        // Only 0 to 3 have names; null or any other value gives an empty string.
        return if (pattern != null && pattern == 0) {
            "面授"
        } else if (pattern != null && pattern == 1) {
            "直播"
        } else if (pattern != null && pattern == 2) {
            "其他"
        } else if (pattern != null && pattern == 3) {
            "网络"
        } else {
            ""
        }
    }

    private fun getCourseType(isRequired: Int?): String {
        // Maps 0, 1 and 2 to 必修, 选修 and 自学; null or any other value gives an empty string.
        return when (isRequired) {
            0 -> "必修"
            1 -> "选修"
            2 -> "自学"
            else -> ""
        }
    }

    override fun onClick(v: View?) {
        // Only the back icon is registered with this listener, through onClick2 in initTitleBar.
        when (v?.id) {
            R.id.mBackIv -> {
                finish()
            }
        }
    }

    private fun mapTabToType(tabIndex: Int): String {
        // The request type differs from the tab position: tab 0 sends "3", tab 1 sends "1", tab 2
        // sends "2"; any other index sends "".
        return when (tabIndex) {
            0 -> "3"
            1 -> "1"
            2 -> "2"
            else -> ""
        }
    }

    private fun setTrainList(list: List<TrainListRsp.TrainListBean>?, tabIndex: Int) {
        // An index outside 0..2 stores nothing.
        if (tabIndex == 0)
            this.allTrainList = list
        if (tabIndex == 1)
            this.doneTrainList = list
        if (tabIndex == 2)
            this.undoneTrainList = list
    }

    private fun getTrainList(tabIndex: Int): List<TrainListRsp.TrainListBean>? {
        if (tabIndex == 0) {
            return this.allTrainList
        } else if (tabIndex == 1) {
            return doneTrainList
        } else if (tabIndex == 2) {
            return undoneTrainList
        }
        // Any index outside 0..2 yields null, which the search shows as no data.
        return null
    }

    fun setSelectedHistory(history: TrainHistoryAdapter.TrainHistoryListBean?) {
        // Called by the history click handler with the result of selectHistory; the next
        // loadTrainList reads it.
        selectedHistory = history
    }
}
