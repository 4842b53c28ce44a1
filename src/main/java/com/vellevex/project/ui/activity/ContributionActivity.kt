/*
 * Runs a project contribution screen with three panels: this month's people, last month's people,
 * and a yearly history table of names and monthly scores. Each panel has its own
 * StatusLayoutManager, which shows a loading layout, then a success or failed layout, and reloads
 * that panel when its retry or empty view is clicked. The load methods call the injected
 * presenter, and the presenter's results return through showContributionDetail, showContribution
 * and showProjectKpiHistory, which fill the adapters. mPresenter must be injected and attached in
 * initViews before setupViews starts the loads, and the status managers must be built before any
 * load method runs.
 */
package com.vellevex.project.ui.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.base.common.BaseConstant
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.TimeUtils
import com.vellevex.project.R
import com.vellevex.project.bean.ContributionRsp
import com.vellevex.project.bean.PersonalKPIReq
import com.vellevex.project.bean.ProjectKPIHistoryRsp
import com.vellevex.project.injection.component.DaggerContributionComponent
import com.vellevex.project.injection.module.ContributionModule
import com.vellevex.project.mvp.contract.ContributionContract
import com.vellevex.project.mvp.presenter.ContributionPresenter
import com.vellevex.project.tools.KPITool
import com.vellevex.project.tools.RCScrollManager
import com.vellevex.project.ui.adapter.ContributionAdapter
import com.vellevex.project.ui.adapter.ContributionHistoryAdapter
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import kotlinx.android.synthetic.main.activity_contribution.*
import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

/**
 * 项目贡献值
 */
class ContributionActivity : BaseMvpActivity<ContributionPresenter>(), ContributionContract.View, View.OnClickListener {

    /**
     * Holds the rows of the current-month panel (recycler); showContributionDetail fills it
     * through setupAdapter.
     */
    private var currentAdapter: ContributionAdapter? = null

    /**
     * Holds the rows of the last-month panel (recycler2); showContribution fills it.
     */
    private var lastAdapter: ContributionAdapter? = null

    /**
     * Holds the history table's left column: a header cell, then one name per member.
     */
    private var historyLeftAdapter: ContributionHistoryAdapter? = null

    /**
     * Holds the history table's right column: month headers, then one score row per member, in the
     * same order as the left column.
     */
    private var historyRightAdapter: ContributionHistoryAdapter? = null

    /**
     * Null until initStatusLayouts runs; the load methods dereference it with !!, so calling them
     * earlier throws.
     */
    private var currentStatusManager: StatusLayoutManager? = null

    private var lastStatusManager: StatusLayoutManager? = null

    private var historyStatusManager: StatusLayoutManager? = null

    /**
     * Holds the year last asked for in the history panel, so a retry reloads that same year rather
     * than the current one.
     */
    var year: String = KPITool.getCurrentYear()

    /**
     * Shows the spinner layout first, so a late or failed response always replaces a visible
     * loading state.
     */
    private fun loadCurrentKpi() {
        currentStatusManager!!.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
        mPresenter.loadContributionSummary(BaseConstant.textSix)
    }

    private fun loadLastKpi() {
        lastStatusManager!!.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
        mPresenter.loadLastContributionSummary(BaseConstant.textSix)
    }

    /**
     * year is stored before the request is built, so the retry listener reuses it; yearText must
     * be digits only, or toLong() throws.
     */
    private fun loadHistory(yearText: String) {
        val req = PersonalKPIReq()
        year = yearText
        req.projectId = BaseConstant.textSix
        req.year = yearText.toLong()
        historyStatusManager!!.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
        mPresenter.loadPersonalKpiHistory(req)
    }

    /**
     * Nested scrolling is turned off on every list; the right history list also gets an
     * RCScrollManager with scrolling disabled.
     */
    private fun initRecyclers() {
        recycler.layoutManager = LinearLayoutManager(this)
        currentAdapter = ContributionAdapter()
        recycler.adapter = currentAdapter
        recycler.isNestedScrollingEnabled = false
        recycler2.layoutManager = LinearLayoutManager(this)
        lastAdapter = ContributionAdapter()
        recycler2.adapter = lastAdapter
        recycler2.isNestedScrollingEnabled = false
        rc_history_left.layoutManager = LinearLayoutManager(this)
        historyLeftAdapter = ContributionHistoryAdapter()
        rc_history_left.adapter = historyLeftAdapter
        rc_history_left.isNestedScrollingEnabled = false
        val scrollManager = RCScrollManager(this)
        scrollManager.orientation = RecyclerView.VERTICAL
        scrollManager.setScrollEnabled(false)
        rc_history_right.layoutManager = scrollManager
        historyRightAdapter = ContributionHistoryAdapter()
        rc_history_right.adapter = historyRightAdapter
    }

    /**
     * One builder variable is reused, but each build() makes a separate manager tied to its own
     * container.
     */
    private fun initStatusLayouts() {
        var builder = StatusLayoutManager.Builder(ll_current_kpi)
        builder.setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
            override fun onCustomerChildClick(view: View) {
                // Only the view with id mBgRCRL triggers a retry; the failed layout registers it
                // as its clickable child, while the loading layout registers spin_kit.
                if (view.id == R.id.mBgRCRL) {
                    //点击重试的事件
                    loadCurrentKpi()
                }
            }

            override fun onEmptyChildClick(view: View?) {
                loadCurrentKpi()
            }
        })
        currentStatusManager = builder.build()
        builder = StatusLayoutManager.Builder(ll_last_kpi)
        builder.setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
            override fun onCustomerChildClick(view: View) {
                if (view.id == R.id.mBgRCRL) {
                    //点击重试的事件
                    loadLastKpi()
                }
            }

            override fun onEmptyChildClick(view: View?) {
                loadLastKpi()
            }
        })
        lastStatusManager = builder.build()
        builder = StatusLayoutManager.Builder(ll_history_content)
        builder.setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
            override fun onCustomerChildClick(view: View) {
                if (view.id == R.id.mBgRCRL) {
                    //点击重试的事件
                    loadHistory(year)
                }
            }

            override fun onEmptyChildClick(view: View?) {
                loadHistory(year)
            }
        })
        historyStatusManager = builder.build()
    }

    /**
     * The back icon routes its clicks to onClick, which finishes the activity.
     */
    private fun initTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "项目贡献值"
        val backIv = findViewById<View>(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick2(this)
    }

    /**
     * The order matters: the status managers are built before the three loads, because each load
     * dereferences its manager with !!.
     */
    private fun setupViews() {
        initTitleBar()
        initRecyclers()
        initStatusLayouts()
        tv_project_history_month.setOnClickListener(this)
        tv_project_history_month.text = year
        loadHistory(year)
        loadCurrentKpi()
        loadLastKpi()
    }

    /**
     * Back closes the screen; tapping the year label opens a year-only wheel picker whose choice
     * reloads the history.
     */
    override fun onClick(view: View?) {
        when {
            view?.id == R.id.mBackIv -> finish()
            view?.id == R.id.tv_project_history_month -> {
                val builder = TimePickerDialog.Builder()
                builder.setCancelStringId("取消")
                builder.setSureStringId("确定")
                builder.setYearText("年")
                builder.setCyclic(true)
                // The selectable range spans KPITool.timeSpanMillis on each side of now, and the
                // current time is preselected.
                builder.setMinMillseconds(System.currentTimeMillis() - KPITool.timeSpanMillis)
                builder.setMaxMillseconds(System.currentTimeMillis() + KPITool.timeSpanMillis)
                builder.setCurrentMillseconds(System.currentTimeMillis())
                builder.setThemeColor(resources.getColor(R.color.common_red))
                builder.setType(Type.YEAR)
                builder.setTitleStringId("")
                builder.setWheelItemTextNormalColor(resources.getColor(R.color.timetimepicker_default_text_color))
                builder.setWheelItemTextSelectorColor(resources.getColor(R.color.common_red))
                builder.setWheelItemTextSize(12)
                builder.setCallBack(object : OnDateSetListener {
                    override fun onDateSet(dialog: TimePickerDialog?, millis: Long) {
                        // loadHistory parses this text with toLong(), so the format from
                        // TimeUtils.yearPattern() must yield a digits-only year.
                        val text = TimeUtils.formatTime(millis, TimeUtils.yearPattern())
                        tv_project_history_month.text = text
                        loadHistory(text!!)
                    }
                })
                builder.build().show(supportFragmentManager, "YEAR")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contribution)
        setupViews()
    }

    /**
     * Builds the Dagger component from activityComponent and ContributionModule, and injects
     * mPresenter; attachView lets the presenter call this class's show methods.
     */
    override fun initViews() {
        DaggerContributionComponent.builder()
                .activityComponent(activityComponent)
                .contributionModule(ContributionModule())
                .build()
                .inject(this)
        mPresenter.attachView(this)
    }

    /**
     * A null response shows the failed layout with mBgRCRL as its retry view, so the click
     * listener from initStatusLayouts reloads this panel.
     */
    override fun showContributionDetail(rsp: ContributionRsp?) {
        if (rsp != null) {
            currentStatusManager!!.showSuccessLayout()
            // A missing or empty projectPeople shows a count of 0 and leaves the adapter holding
            // its previous rows.
            val i = (rsp.data?.projectPeople?.size ?: 0).toString()
            tv_time1.text = rsp.data?.month
            // Passes the count both inside the sentence and as boldSubstring's second argument.
            tv_current_month_people.text = KPITool.boldSubstring("本月在岗 $i 人", i)
            val people = rsp.data?.projectPeople
            if (people != null && people.isNotEmpty()) {
                setupAdapter(people, currentAdapter!!, rsp.data?.month)
            }
        } else {
            currentStatusManager?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
        }
    }

    /**
     * Does the same work as showContributionDetail, but for the last-month panel, its label, and
     * lastAdapter.
     */
    override fun showContribution(rsp: ContributionRsp?) {
        if (rsp != null) {
            lastStatusManager?.showSuccessLayout()
            val people = rsp.data?.projectPeople
            tv_time2.text = rsp.data?.month
            // This count runs before the null check below, so a missing people list counts as 0.
            val i = (people?.size ?: 0).toString()
            tv_last_month_people.text = KPITool.boldSubstring("本月在岗 $i 人", i)
            if (people != null && people.isNotEmpty()) {
                setupAdapter(people, lastAdapter!!, rsp.data?.month)
            }
        } else {
            lastStatusManager?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
        }
    }

    /**
     * Turns the people into adapter rows and picks the column count. Example: averages "2.5" and
     * "4.8" give maxIndex 4.8, so setColumnCount(4); toInt() truncates. Averages all at or below 1
     * leave the floor of 1. A missing average is skipped; any other must parse as a Double.
     */
    fun setupAdapter(list: List<ContributionRsp.ContributionData.ProjectKPIBean>
                     , adapter: ContributionAdapter, msth: String?) {
        // The guard leaves the adapter, its column count and its click listener unchanged when the
        // list is empty.
        if (list.isNotEmpty()) {
            var maxIndex = 1.0
            val datas = mutableListOf<ContributionAdapter.ContributionBean>()
            list.forEach {
                // Null fields become empty strings, so a ContributionBean never holds a null.
                val name = it?.userNm ?: ""
                val width = it?.average ?: ""
                val id = it?.title ?: ""
                val userId = it?.userId ?: ""
                datas.add(ContributionAdapter.ContributionBean(name, width, id, userId))
                // Throws NumberFormatException on a non-numeric average; the check that follows
                // raises maxIndex only for a parsed value above the current maximum.
                val value = it?.average?.toDouble()
                if (value != null && maxIndex < value) {
                    maxIndex = value
                }
            }
            adapter.setColumnCount(maxIndex.toInt())
            adapter.setNewData(datas)
            // Replaces any earlier listener. msth is captured, so a row opens with the month of
            // the response that built it.
            adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(quickAdapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View, position: Int) {
                    if (view.id == R.id.ll_root && quickAdapter != null) {
                        val data = quickAdapter.data
                        // Guards against a position that is past the end of the data after a
                        // refresh.
                        if (data.size > position) {
                            val bean = data[position] as ContributionAdapter.ContributionBean
                            // Opens PersonalKPIActivity with the row's name and userId and this
                            // list's month, sending "" for any null value.
                            val intent = Intent(this@ContributionActivity, PersonalKPIActivity::class.java)
                            intent.putExtra("name", bean.name ?: "")
                            intent.putExtra("userId", bean.userId ?: "")
                            intent.putExtra("time", msth ?: "")
                            startActivity(intent)
                        }
                    }
                }
            })
        }
    }

    /**
     * Builds two parallel row lists, so left row n and right row n always describe the same member
     * and share a background color.
     */
    override fun showProjectKpiHistory(rsp: ProjectKPIHistoryRsp?) {
        if (rsp != null) {
            historyStatusManager?.showSuccessLayout()
            val grayColor = KPITool.getColor(R.color.personal_kpi_history_item_color)
            val whiteColor = KPITool.getColor(R.color.white)
            val borderColor = KPITool.getColor(R.color.personal_kpi_wave_border_color)
            val blackColor = KPITool.getColor(R.color.personal_kpi_text_black_color)
            val project = rsp.data?.projectMember
            if (project != null && project.size > 0) {
                val leftDate = mutableListOf<ContributionHistoryAdapter.HistoryBean>()
                val rightDate = mutableListOf<ContributionHistoryAdapter.HistoryBean>()
                // The header comes from the first member only; if that member has no monthScore,
                // neither side gets a header row.
                var bean = project[0]
                //设置头部
                if (bean.monthScore != null) {
                    val topData = mutableListOf<String>()
                    bean.monthScore!!.forEach {
                        // Every month of the first member must be non-null, or !! throws while the
                        // header is built.
                        val month = it.month!!
                        //得到月份
                        topData.add(month)
                    }
                    // The left header cell holds one label; the right header holds one cell per
                    // month. Both use the gray fill, the border color and the extra arguments 3
                    // and true.
                    val top = mutableListOf("参与人员")
                    leftDate.add(ContributionHistoryAdapter.HistoryBean(grayColor, top,
                            borderColor, 3, true))
                    rightDate.add(ContributionHistoryAdapter.HistoryBean(grayColor, topData, borderColor, 3, true))
                }
                // Rows with an even index are white and odd ones gray; members 0, 1 and 2 give
                // white, gray, white.
                val oddList = 0
                //设置数据
                project.forEachIndexed { index, projectMemberBean ->
                    val color = (if (index % 2 == oddList) whiteColor else grayColor)
                    //设置数据
                    if (projectMemberBean.monthScore != null) {
                        val scoreData = mutableListOf<String>()
                        projectMemberBean.monthScore.forEach {
                            // Every score must be non-null, or !! throws partway through the
                            // table.
                            val score = it.score!!
                            scoreData.add(score)
                        }
                        //分数集合
                        rightDate.add(ContributionHistoryAdapter.HistoryBean(color, scoreData, blackColor))
                    } else {
                        // A member without monthScore still gets an empty right row, so the two
                        // columns keep the same row count.
                        rightDate.add(ContributionHistoryAdapter.HistoryBean(color, mutableListOf<String>(), blackColor))
                    }
                    // name must be non-null, or !! throws; the name becomes the only cell of the
                    // left row.
                    val name = projectMemberBean.name!!
                    leftDate.add(ContributionHistoryAdapter.HistoryBean(color, mutableListOf(name), blackColor, 3))
                }
                historyLeftAdapter!!.setNewData(leftDate)
                // The text width is set before setNewData, so the new rows are bound with it.
                historyRightAdapter!!.setTextWidth(50F)
                historyRightAdapter!!.setNewData(rightDate)
            } else {
                // An empty or missing member list clears both columns, so no stale rows from a
                // previous year remain.
                historyLeftAdapter!!.setNewData(mutableListOf())
                historyRightAdapter!!.setNewData(mutableListOf())
            }
            // This label is set even when the member list is empty or missing. It shows "0" and the
            // table rows are cleared.
            val i = (project?.size ?: 0).toString()
            tv_history_prompt.text = KPITool.boldSubstring("历史参与合计 $i 人", i)
        } else {
            // Only a null response shows the failed layout; a response with no members still
            // counts as a success.
            historyStatusManager?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
        }
    }
}
