/*
 * Shows a year's list of monthly usage reports for either a user or a project. onCreate reads the
 * "type" extra, takes targetId from the userId or projectId extra, builds the UI, then calls
 * loadData. loadData asks the injected presenter for the list by year, type and targetId. The
 * presenter answers through showReportList, which ends the pull-to-refresh and shows a success,
 * empty or error state. Picking a year, pulling down or tapping the error view all reload through
 * loadData, and tapping a row opens a web page for that month.
 */
package com.vellevex.project.ui.activity.UsedReport.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.ajguan.library.EasyRefreshLayout
import com.ajguan.library.LoadModel
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.TimeUtils
import com.vellevex.project.R
import com.vellevex.project.tools.KPITool
import com.vellevex.project.ui.activity.UsedReport.bean.UsedReportListRsp
import com.vellevex.project.ui.activity.UsedReport.injection.DaggerUsedReportListComponent
import com.vellevex.project.ui.activity.UsedReport.injection.UsedReportListModule
import com.vellevex.project.ui.activity.UsedReport.mvp.UsedReportListContract
import com.vellevex.project.ui.activity.UsedReport.mvp.UsedReportListPresenter
import com.vellevex.project.ui.activity.UserGradeWebActivity
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.android.synthetic.main.activity_used_report_list.*

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

class UsedReportListActivity : BaseMvpActivity<UsedReportListPresenter>(), UsedReportListContract.View,
    View.OnClickListener {

    /**
     * The selected year as a string; it starts at KPITool.getCurrentYear(), is shown in tv_time
     * and is replaced by each picker result.
     */
    var year: String = KPITool.getCurrentYear()
    var targetId = ""
    /**
     * "1" means a personal report and "2" a project report; it picks the title and which extra
     * fills targetId. Any other value leaves the title unset and targetId empty.
     */
    private var type = "1"
    private var adapter: UsedReportListAdapter? = null
    private var statusLayoutManager: StatusLayoutManager? = null
    /**
     * Ten 365-day years in milliseconds, ignoring leap days: 10*365*24*60*60 = 315,360,000 still
     * fits in an Int, and the final 1000L makes the product the Long 315,360,000,000.
     */
    private val yearRangeMillis = 10 * 365 * 24 * 60 * 60 * 1000L

    private fun showYearPicker() {
        val pickerDialog =
            TimePickerDialog.Builder()
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setYearText("年")
                .setCyclic(true)
                .setMinMillseconds(System.currentTimeMillis() - yearRangeMillis)
                .setMaxMillseconds(System.currentTimeMillis() + yearRangeMillis)
                .setCurrentMillseconds(KPITool.StrToDate(year,"yyyy").time)
                .setThemeColor(resources.getColor(R.color.common_red))
                .setType(Type.YEAR)
                .setTitleStringId("")
                .setWheelItemTextNormalColor(resources.getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(resources.getColor(R.color.common_red))
                .setWheelItemTextSize(12)
                .setCallBack(object : OnDateSetListener {
                    override fun onDateSet(timePickerView: TimePickerDialog, millSeconds: Long) {
                        // This local year shadows the field, so the field is assigned through
                        // this@UsedReportListActivity below.
                        val year = TimeUtils.Companion.run {
                            formatMillis(millSeconds, yearPattern())
                        }
                        tv_time.text = year
                        // The !! throws if formatMillis returns null.
                        this@UsedReportListActivity.year = year!!
                        loadData()
                    }
                })
                .build()
        pickerDialog.show(supportFragmentManager, "YEAR_MONTH")
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun renderList(list: List<UsedReportListRsp.ListItem>?) {
        // A null or empty list only switches to the empty layout; the adapter keeps its previous
        // rows behind it.
        if (!list.isNullOrEmpty()) {
            statusLayoutManager?.showSuccessLayout()
            adapter?.setNewData(list)
            adapter?.notifyDataSetChanged()
        } else {
            statusLayoutManager?.showEmptyLayout()
        }
    }

    private fun initRefresh() {
        // Only pull-down refresh is used, which is why onLoadMore has no body.
        mEasylayout.setLoadMoreModel(LoadModel.NONE)
        // 设置上拉下拉监听事件
        mEasylayout.addEasyEvent(object : EasyRefreshLayout.EasyEvent {
            override fun onLoadMore() {
            }

            // Reloads the currently selected year; the spinner is stopped in showReportList.
            override fun onRefreshing() {
                loadData()
            }
        })
    }

    private fun initTitleAndBack() {
        // Chooses the title from type, which onCreate has already set.
        if (type == "1") {
            (findViewById(R.id.mTitleTv) as TextView).text = "工匠兔个人使用报告"
        } else if (type == "2") {
            (findViewById(R.id.mTitleTv) as TextView).text = "工匠兔项目使用报告"
        }
        val backIv = findViewById(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick2(this)
    }

    private fun initUi() {
        initTitleAndBack()
        initRecyclerView()
        initRefresh()
        ll_time.setOnClickListener(this)
        val year = year
        tv_time.text = year
        // The status manager wraps mEasylayout, so loading, empty and error views replace the
        // refreshable list. The empty view's retry button is hidden, while a tap on the error view
        // retries through loadData.
        statusLayoutManager = StatusLayoutManager.Builder(mEasylayout).run {
            setDefaultEmptyClickViewVisible(false)
            setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                override fun onErrorChildClick(view: View?) {
                    super.onErrorChildClick(view)
                    loadData()
                }
            })
            build()
        }
    }

    /**
     * A null response shows the error layout. A response whose data is null passes null to
     * renderList and so shows the empty layout instead.
     */
    override fun showReportList(rsp: UsedReportListRsp?) {
        if (rsp != null) {
            mEasylayout.refreshComplete()
            rsp.data.run {
                renderList(this?.reportRecordList)
            }
        } else {
            mEasylayout.refreshComplete()
            statusLayoutManager?.showErrorLayout()
        }
    }

    /**
     * Both the back icon and the year row register this activity as their listener.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackIv -> {
                finish()
            }
            R.id.ll_time -> {
                showYearPicker()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_used_report_list)
        // A missing extra falls back to the personal report.
        type = intent.getStringExtra("type") ?: "1"
        if (type == "1") {
            targetId = intent.getStringExtra("userId") ?: ""
        } else if (type == "2") {
            targetId = intent.getStringExtra("projectId") ?: ""
        }
        // initUi must run before loadData so that statusLayoutManager exists; otherwise
        // showLoadingLayout is skipped by the safe call.
        initUi()
        loadData()
    }

    override fun initViews() {
        DaggerUsedReportListComponent.builder()
            .activityComponent(activityComponent)
            .usedReportListModule(
                UsedReportListModule()
            )
            .build()
            .inject(this)
        // Attaching the view lets the presenter deliver results to showReportList.
        presenter.attachView(this)
    }

    fun initRecyclerView() {
        //布局管理器。
        val mLayoutManager = LinearLayoutManager(this)
        //设置布局管理器
        rc_list?.layoutManager = mLayoutManager
        rc_list.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(this).color(Color.parseColor("#D8D8D8")).build()
        )//设置分类线
        adapter = UsedReportListAdapter()
        rc_list?.adapter = adapter
        adapter?.run {
            // The lambda's adapter parameter shadows the field, and the size check ignores
            // positions past the current data.
            setOnItemClickListener { adapter, view, position ->
                if (adapter != null && adapter.data.size > position) {
                    val item = adapter.getItem(position) as UsedReportListRsp.ListItem
                    // For example, presenter.url "U", targetId "42" and pushMonth "m" open
                    // "U/42/m".
                    UserGradeWebActivity.start(this@UsedReportListActivity, "${presenter.url}/$targetId/${item.pushMonth}")
                }
            }
        }
    }

    /**
     * The loading layout stays up until showReportList swaps in success, empty or error.
     */
    fun loadData() {
        statusLayoutManager?.showLoadingLayout()
        presenter.loadReportList(year, type, targetId)
    }
}
