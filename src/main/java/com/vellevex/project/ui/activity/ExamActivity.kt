/*
 * Shows one user's exam record: a header with two score cards and two donut charts, then a
 * tab-filtered, searchable list of exams. Loading runs in a fixed order: loadData asks the
 * presenter for the header, showExamHeader stores it and requests the list for the current tab's
 * type code, and showExamList fills the header, caches the list under tabIndex and renders it. The
 * shared field tabIndex decides both which type code is requested and which cache slot receives
 * the response, so it must be set before each list request. Pull-to-refresh runs the same chain
 * muted, which hides loading and failure layouts and resets everything to the first tab.
 */
package com.vellevex.project.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.ajguan.library.EasyRefreshLayout
import com.ajguan.library.LoadModel
import com.alibaba.android.arouter.launcher.ARouter
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.vellevex.base.data.net.ApiConstants
import com.vellevex.base.data.net.HostType
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.project.R
import com.vellevex.project.bean.ExamHeaderRsp
import com.vellevex.project.bean.ExamListRsp
import com.vellevex.project.injection.component.DaggerExamComponent
import com.vellevex.project.injection.module.ExamModule
import com.vellevex.project.mvp.contract.ExamContract
import com.vellevex.project.mvp.presenter.ExamPresenter
import com.vellevex.project.tools.KPITool
import com.vellevex.project.tools.ReimbursementTool
import com.vellevex.project.ui.adapter.TrainListAdapter
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import kotlinx.android.synthetic.main.activity_exam.*

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

/**
 * 考试信息
 */

class ExamActivity : BaseMvpActivity<ExamPresenter>(), ExamContract.View, View.OnClickListener {

    /**
     * Read once in onCreate and sent with every header and list request; an absent extra leaves it
     * empty rather than null.
     */
    private var userId: String = ""

    // 未考试列表
    var missedExamList: List<ExamListRsp.ExamListBean>? = null
        /**
         * Readable from outside but written only here, through cacheList and resetState.
         */
        private set

    // 已考试列表
    var examedExamList: List<ExamListRsp.ExamListBean>? = null
        private set

    // 全部考试列表
    var allExamList: List<ExamListRsp.ExamListBean>? = null
        private set

    // 当前tab页索引 ( 0全部，1已考，2缺考 )
    private var tabIndex: Int = 0

    /**
     * Wraps ll_payroll_root and switches it between the loading, failure and success layouts;
     * built in initView, before the first loadData, which dereferences it with !!.
     */
    private var statusLayoutManager: StatusLayoutManager? = null

    /**
     * Kept after a successful header load so every later list response can redraw the header
     * through fillHeader without fetching it again.
     */
    private var headerRsp: ExamHeaderRsp? = null

    /**
     * The only view registered with this listener is the back icon, wired in initTitleBar.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.mBackIv) finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exam)
        userId = intent.getStringExtra("userId") ?: ""
        initView()
    }

    /**
     * Injects the presenter and attaches this view to it; presenter is used by loadData and the
     * tab listener, so it must exist before they run.
     */
    override fun initViews() {
        DaggerExamComponent.builder()
                .activityComponent(activityComponent)
                .examModule(ExamModule())
                .build()
                .inject(this)
        presenter.attachView(this)
    }

    private fun initTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "考试信息"
        val mBackIv = findViewById<View>(R.id.mBackIv) as ImageView
        mBackIv.setVisible(true)
        mBackIv.onClick2(this)
        val mEditTv = findViewById<View>(R.id.mEditTv) as TextView
        mEditTv.setVisible(true)
        mEditTv.text = "说明"
        // setCompoundDrawables draws a drawable only within the bounds it already has, so the icon
        // is given a 50 by 50 box before being attached.
        val drawable = resources.getDrawable(R.drawable.bangzhu88)
        drawable.setBounds(0, 0, 50, 50)

        mEditTv.setCompoundDrawables(drawable, null, null, null)
        mEditTv.compoundDrawablePadding = 10
        // Opens the route "/appcenter/web" with a page title and a URL built from the www host and
        // wageDetailPath with type=3.
        mEditTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ARouter.getInstance()
                        .build("/appcenter/web")
                        .withString("title", "说明")
                        .withString("url", ApiConstants.getFullUrl(HostType.wwwType, "${ApiConstants.wageDetailPath}?type=3"))
                        .navigation()
            }
        })
    }

    /**
     * Views are set up before the status manager wraps the root, and loadData comes last because
     * it expects the manager and the tabs to exist.
     */
    private fun initView() {
        initTitleBar()
        initPieCharts()
        initTabs()
        initRecyclerView()
        initRefreshLayout()
        statusLayoutManager = StatusLayoutManager.Builder(ll_payroll_root)
                .setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                    override fun onCustomerChildClick(v: View) {
                        // Only the retry area of the failure layout reacts; it restarts the full
                        // header-then-list load with the loading layout shown.
                        if (v.id == R.id.mBgRCRL) {
                            loadData(false)
                        }
                    }

                    override fun onEmptyChildClick(v: View) {
                    }
                }).build()

        loadData(false)
    }

    /**
     * Used after a muted refresh: all three caches are dropped so each tab fetches again on its
     * next selection.
     */
    private fun resetState() {
        allExamList = null
        examedExamList = null
        missedExamList = null
        tabIndex = 0
        // If another tab was selected, this fires onTabSelected for tab 0, which finds allExamList
        // null and issues its own list load for tab 0.
        tab_layout.getTabAt(tabIndex)!!.select()
    }

    private fun initRefreshLayout() {
        // Only pull-to-refresh is used; loading more pages is turned off, so onLoadMore has
        // nothing to do.
        mEasylayout.setLoadMoreModel(LoadModel.NONE)
        mEasylayout.addEasyEvent(object : EasyRefreshLayout.EasyEvent {
            override fun onLoadMore() {
            }

            override fun onRefreshing() {
                // Muted: no loading layout, and tabIndex is forced to 0 for the reload.
                loadData(true)
            }
        })
    }

    /**
     * A null and an empty list look the same: the list is hidden and the "no data" text shown.
     */
    private fun showList(examList: List<ExamListRsp.ExamListBean>?) {
        if (examList == null || examList.isEmpty()) {
            rc_history.visibility = View.GONE
            tv_no_data.visibility = View.VISIBLE
        } else {
            tv_no_data.visibility = View.GONE
            rc_history.visibility = View.VISIBLE
            val dataList = arrayListOf<TrainListAdapter.TrainListBean>()
            val color = KPITool.getColor(R.color.exam_card_title_color)
            examList.forEach {
                // Nullable score fields become empty strings, the same title colour fills all
                // three colour slots, and the last flag is always false.
                dataList.add(TrainListAdapter.TrainListBean(it.name, it.examType, nullToEmpty(it.synthesisScore),
                        integerToString(it.score), integerToString(it.passingGrade), it.type, it.time,
                        it.state, it.site, color, color, color, false))
            }
            // A new adapter is built on every call, so any scroll position in rc_history is lost
            // when the list changes.
            val adapter = TrainListAdapter(dataList)
            rc_history.adapter = adapter
            adapter.setNewData(dataList)
        }
    }

    private fun initTabs() {
        tab_layout.addTab(tab_layout.newTab().setText("全部"))
        tab_layout.addTab(tab_layout.newTab().setText("已考"))
        tab_layout.addTab(tab_layout.newTab().setText("缺考"))
        tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(p0: TabLayout.Tab?) {
                // Each tab shows its cached list when one exists; a null or empty cache means a
                // new request, so a tab whose list came back empty is fetched again every time it
                // is chosen.
                when (p0!!.position) {
                    0 -> {
                        if (allExamList != null && !allExamList!!.isEmpty()) {
                            tabIndex = 0
                            showList(allExamList)
                        } else {
                            loadTabData(0)
                        }
                    }
                    1 -> {
                        if (examedExamList != null && !examedExamList!!.isEmpty()) {
                            tabIndex = 1
                            showList(examedExamList)
                        } else {
                            loadTabData(1)
                        }
                    }
                    2 ->
                        if (missedExamList != null && !missedExamList!!.isEmpty()) {
                            tabIndex = 2
                            showList(missedExamList)
                        } else {
                            loadTabData(2)
                        }
                }
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {
            }

            override fun onTabReselected(p0: TabLayout.Tab?) {
            }

        })

        mSearchWordEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            // Filters the current tab's cached list on every keystroke; with an empty query the
            // whole cached list is shown again.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val searchStr = p0.toString()
                val tmpList = getListForTab(tabIndex)
                if (!TextUtils.isEmpty(searchStr)) {
                    val showList = arrayListOf<ExamListRsp.ExamListBean>()
                    tmpList?.forEach {
                        // Matching is a case-insensitive substring test on the exam name, so
                        // "math" also matches "Mathematics".
                        if (it.name!!.contains(searchStr, true)) {
                            showList.add(it)
                        }
                    }
                    showList(showList)
                } else {
                    showList(tmpList)
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

    }

    /**
     * tabIndex is set before the request because showExamList caches the response under whatever
     * tabIndex holds when it arrives.
     */
    private fun loadTabData(tabIndex: Int) {
        this.tabIndex = tabIndex
        presenter.loadExamList(userId, getTypeForTab(tabIndex), false, true)
    }

    private fun getListForTab(tabIndex: Int): List<ExamListRsp.ExamListBean>? {
        when (tabIndex) {
            0 -> {
                return allExamList
            }
            1 -> {
                return examedExamList
            }
            2 -> {
                return missedExamList
            }
            else -> {
                return null
            }
        }
    }

    /**
     * Maps a tab to the type code the presenter is sent: tab 0 sends "3", tab 1 sends "2", tab 2
     * sends "1", and any other index sends an empty string.
     */
    private fun getTypeForTab(tabIndex: Int): String {
        when (tabIndex) {
            0 -> {
                return "3"
            }
            1 -> {
                return "2"
            }
            2 -> {
                return "1"
            }
            else -> {
                return ""
            }
        }
    }

    /**
     * A tab outside 0 to 2 stores nothing; the index must match getTypeForTab so a slot holds the
     * list that was requested for it.
     */
    private fun cacheList(list: List<ExamListRsp.ExamListBean>?, tab: Int) {
        if (tab == 0) {
            allExamList = list
        }
        if (tab == 1) {
            examedExamList = list
        }
        if (tab == 2) {
            missedExamList = list
        }
    }

    /**
     * Does nothing until a header with data has been stored; the left card and chart show the
     * competence scores, the right ones the synthetic ability scores.
     */
    private fun fillHeader() {
        headerRsp?.data?.let {
            tv_name.text = it.nickname
            tv_job.text = it.post
            tv_dept.text = it.organization

            val zhuanye = it.competence!!
            tv_card_left_text1.text = "${zhuanye.totalPoints}分"
            tv_card_left_text2.text = "${zhuanye.examinationNumber}次"
            tv_card_left_text3.text = "${zhuanye.exams}次"
            tv_card_left_text4.text = "${zhuanye.absent}次"

            val zonghe = it.syntheticAbility!!
            tv_card_right_text1.text = "${zonghe.totalPoints}分"
            tv_card_right_text2.text = "${zonghe.examinationNumber}次"
            tv_card_right_text3.text = "${zonghe.exams}次"
            tv_card_right_text4.text = "${zonghe.absent}次"

            drawPie(pie_chart_left, it.competenceScore!!, "专业能力分")
            drawPie(pie_chart_right, it.syntheticAbilityScore!!, "综合能力分")
        }
    }

    private fun initPieCharts() {
        setupPieChart(pie_chart_left)
        setupPieChart(pie_chart_right)
    }

    /**
     * 初始化饼状图
     */
    private fun setupPieChart(chart: PieChart) {
        chart.setNoDataText("暂无数据")
        chart.setNoDataTextColor(resources.getColor(R.color.text_light_dark))
        chart.setUsePercentValues(false)
        chart.setTouchEnabled(false)
        chart.description.setEnabled(false)
        chart.setHighlightPerTapEnabled(false)
        chart.legend.setEnabled(false)
        // The hole takes 70 percent of the radius, turning the pie into a ring with room for
        // centre text.
        chart.holeRadius = 70f
        chart.setHighlightPerTapEnabled(false)
        // A -90 degree rotation starts the first slice, the average score, at the top of the ring.
        chart.rotationAngle = -90f
        chart.isDrawHoleEnabled = true
        chart.setHoleColor(Color.WHITE)
        chart.setDrawCenterText(true)
        chart.setEntryLabelTextSize(11f)
    }

    /**
     * Draws two slices, the average score and what remains of the paper score; with avgScore 72
     * and paperScore 100 the slices are 72 green and 28 dark grey, and the centre shows 72.0 above
     * the label.
     */
    private fun drawPie(chart: PieChart, scoreBean: ExamHeaderRsp.ExamHeaderBean.ScoreBean, text: String) {
        val pieData = PieData()
        val entries = mutableListOf<PieEntry>()
        val maxValue = scoreBean.avgScore
        val totalValue = scoreBean.paperScore
        val entry1 = PieEntry(maxValue)
        entries.add(entry1)
        val entry2 = PieEntry(totalValue - maxValue)
        entries.add(entry2)
        val dataSet = PieDataSet(entries, "")
        val colors = listOf(resources.getColor(R.color.train_pie_green_color), resources.getColor(R.color.train_pie_dark_grey_color))
        dataSet.setColors(colors)
        pieData.addDataSet(dataSet)
        dataSet.setSliceSpace(0f)
        dataSet.setDrawValues(false)
        chart.centerText = ReimbursementTool.buildBoldTitleWithNewline("$maxValue", text)
        chart.data = pieData
        chart.highlightValues(null)
        chart.invalidate()
    }

    private fun initRecyclerView() {
        rc_history.layoutManager = LinearLayoutManager(this)
        rc_history.addItemDecoration(HorizontalDividerItemDecoration.Builder(this).color(Color.parseColor("#D8D8D8")).build())
    }

    private fun loadData(mute: Boolean) {
        // A muted load skips the loading layout; it resets tabIndex to tab 0, otherwise the list
        // that follows the header is fetched for the selected tab.
        if (!mute) statusLayoutManager!!.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
        tabIndex = if (mute) 0 else tab_layout.selectedTabPosition
        presenter.loadExamHeader(userId, mute)
    }

    /**
     * A null header ends the chain here, so no list is requested; on a muted refresh the failure
     * layout is not shown.
     */
    override fun showExamHeader(rsp: ExamHeaderRsp?, mute: Boolean) {
        if (rsp == null) {
            if (!mute) statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
            return
        }
        headerRsp = rsp
        // Passes mute through so showExamList can tell a refresh from a first load.
        presenter.loadExamList(userId, getTypeForTab(tabIndex), mute, false)

    }

    override fun showExamList(rsp: ExamListRsp?, mute: Boolean) {

        // Stops the refresh spinner before the null check, so a failed refresh does not leave it
        // spinning.
        if (mute) mEasylayout.refreshComplete()

        if (rsp == null) {
            if (!mute) statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
            return
        }

        // The refresh requested tab 0's type, and resetState puts tabIndex back to 0, so the
        // response below is cached in the all-exams slot.
        if (mute) resetState()
        statusLayoutManager?.showSuccessLayout()

        fillHeader()

        // Stored even when empty, though the tab listener treats an empty cache as missing.
        cacheList(rsp.data, tabIndex)

        showList(rsp.data)

    }

    /**
     * Null becomes an empty string so the list row shows a blank instead of "null".
     */
    private fun integerToString(integer: Int?): String {
        return if (integer != null) integer.toString() else ""
    }

    private fun nullToEmpty(string: String?): String {
        return if (string != null) string.toString() else ""
    }

}
