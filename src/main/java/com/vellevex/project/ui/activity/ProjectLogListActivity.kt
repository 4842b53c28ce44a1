/*
 * Shows a paged list of project logs for the category passed in the intent, and offers filtering
 * and batch export through one side drawer. onCreate reads category and title, then initView
 * builds the title bar and recycler and requests page 0. The presenter answers in showLogList,
 * which replaces the rows or appends to them depending on isRefresh. The shared LogListFilterView
 * drawer runs in two modes: screen mode stores startTime, endTime and num and reloads the list,
 * while export mode checks the range and calls loadLogDetail. showLogPrintExport turns an export
 * response into a download entry, and load-more and retry reuse the stored filter.
 */
package com.vellevex.project.ui.activity

import android.os.Bundle
import android.support.v4.widget.DrawerLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.vellevex.base.common.BaseConstant
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.TimeUtils
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.DownloadInfoRsp
import com.vellevex.project.bean.LogDetailReq
import com.vellevex.project.bean.LogListReq
import com.vellevex.project.bean.LogListRsp
import com.vellevex.project.bean.LogPrintExportRsp
import com.vellevex.project.bean.MetaValueRsp
import com.vellevex.project.bean.SupervisoManageReq
import com.vellevex.project.bean.SupervisoManageRsp
import com.vellevex.project.injection.component.DaggerProjectLogListComponent
import com.vellevex.project.injection.module.ProjectLogListModule
import com.vellevex.project.mvp.contract.ProjectLogListContract
import com.vellevex.project.mvp.presenter.ProjectLogListPresenter
import com.vellevex.project.ui.adapter.ProjectLogListAdapter
import com.vellevex.project.ui.fragment.bottom_fragment.SelectFragment
import com.vellevex.project.widget.LogPrint.LogListFilterView

import java.util.UUID

import kotlinx.android.synthetic.main.activity_project_log_list.*

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

import net.qiujuer.genius.kit.handler.Run
import net.qiujuer.genius.kit.handler.runable.Action

import org.jetbrains.anko.startActivity

/**
 * File description：日志列表
 */
class ProjectLogListActivity : BaseMvpActivity<ProjectLogListPresenter>(), ProjectLogListContract.View
        , View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, LogListFilterView.LogListFilterCallback {

    // Zero-based page counter. requestLogs resets it to 0, load-more increments it, and a failed
    // load-more decrements it so the same page is asked for again.
    private var pageIndex = 0

    // Built at the end of initRecycler, which initView runs before the first requestLogs.
    private var statusLayoutManager: StatusLayoutManager? = null

    // true while fetching page 0, so showLogList replaces the data; false during load-more, so
    // showLogList appends.
    private var isRefresh = true

    // The mode is chosen by showQuickButtons. true means the screen drawer, which stores the
    // filter and reloads from page 0. false means the export drawer.
    override fun onConfirm(view: LogListFilterView?) {
        if (view!!.showQuickButtons) {
            setDrawerOpen(view, false)
            startTime = view.startTime
            endTime = view.endTime
            num = view.num.toString()
            tv_start_time.text = view.startTime
            tv_end_time.text = view.endTime
            // When a count was chosen, the end label shows num_string in place of the end date.
            if (view.num > 0) {
                tv_end_time.text = view.num_string
            }
            requestLogs(startTime, endTime, num)
        } else {
            // Export mode needs both ends of the range and silently does nothing without them.
            if (view.startTime == null || view.endTime == null) {
                return
            }
            val s = java.lang.Long.valueOf(view.endTime_millseconds) - java.lang.Long.valueOf(view.startTime_millseconds)
            // 2678400000 ms is 31 × 86,400,000, so a span of 32 days is rejected with a toast and
            // the drawer stays open.
            if (s > 2678400000) {
                RxToast.info("最多可以导出31天的数据")
                return
            }

            setDrawerOpen(view, false)

            // selectedUserId is empty unless a user was picked, which is only possible in category
            // 3.
            presenter.loadLogDetail(LogDetailReq("", category, "", "", BaseConstant.textSix ?: "", selectedUserId, "0", view.startTime, view.endTime))
        }
    }

    // The user list is loaded lazily. If the presenter has no metaValues yet, it fetches
    // supervisors, and showSupervisoManage opens the dialog afterwards.
    override fun onSelectUser(view: LogListFilterView?) {

        val metaValues = presenter.metaValues
        if (metaValues == null || metaValues.isEmpty()) {
            presenter.loadSupervisorManage(SupervisoManageReq(0, BaseConstant.textSix, 500))
            return
        }
        showSelectUserDialog(presenter.metaValues)

    }

    // Only the response's presence is checked; the dialog reads presenter.metaValues, and
    // showSelectUserDialog toasts if that is still empty.
    override fun showSupervisoManage(rsp: SupervisoManageRsp?) {
        if (rsp == null) {
            RxToast.info("暂无数据")
            return
        }
        showSelectUserDialog(presenter.metaValues)

    }

    // The chosen export user; onClick clears both fields each time the export drawer opens.
    private var selectedUserName = ""
    private var selectedUserId = ""

    // Opens a single-choice picker. On confirm, the first element of the set becomes the selected
    // user, and its name is written into the filter view's user label.
    private fun showSelectUserDialog(list: List<MetaValueRsp>?) {
        if (list == null || list.isEmpty()) {
            RxToast.info("暂无数据")
            return
        }
        val fragment = SelectFragment<MetaValueRsp>()
        fragment.setType(SelectFragment.TYPE.SINGLE)
        fragment.show(supportFragmentManager, SelectFragment::class.java.simpleName)

        fragment.setOnSureListener(object : SelectFragment.OnSureLinstener<MetaValueRsp> {
            override fun onSure(dataSet: Set<MetaValueRsp>) {
                selectedUserName = dataSet.iterator().next().name ?: ""
                selectedUserId = dataSet.iterator().next().id ?: ""
                findViewById<LogListFilterView>(R.id.lv_filter).tv_select_user.setText(selectedUserName)
            }

        })

        // The items reach addItems through a background hop and then an async post to the UI
        // thread, so they are added after show() has been queued.
        Run.onBackground(object : Action {
            override fun call() {
                Run.onUiAsync(object : Action {
                    override fun call() {
                        fragment.addItems(list as MutableList<MetaValueRsp>)
                    }
                })
            }

        })
    }

    // Opens only when closed and closes only when open; the close is animated.
    private fun setDrawerOpen(view: LogListFilterView, open: Boolean) {
        if (open) {
            if (!findViewById<DrawerLayout>(R.id.id_drawerLayout).isDrawerOpen(view)) {
                findViewById<DrawerLayout>(R.id.id_drawerLayout).openDrawer(view)
            }
        } else {
            if (findViewById<DrawerLayout>(R.id.id_drawerLayout).isDrawerOpen(view)) {
                findViewById<DrawerLayout>(R.id.id_drawerLayout).closeDrawer(view, true)
            }

        }
    }

    private var adapter: ProjectLogListAdapter? = null
    private var pageSize = 20

    // Fetches the next page with the same stored filter, so appended rows match the first page.
    override fun onLoadMoreRequested() {
        pageIndex++
        isRefresh = false
        presenter.loadLogList(LogListReq(category, pageIndex, BaseConstant.textSix, pageSize, startTime, endTime, num))
    }

    // The last filter confirmed in screen mode; these start empty, and load-more and both retry
    // paths send them unchanged.
    private var startTime = ""
    private var endTime = ""
    private var num = ""
    // A null response means failure. Otherwise, page 0 replaces the data (null clears it), and
    // later pages append or end load-more when they come back empty.
    override fun showLogList(rsp: LogListRsp?) {
        if (rsp != null) {
            if (isRefresh) {
                statusLayoutManager?.showSuccessLayout()
                if (!rsp.content.isNullOrEmpty()) {
                    adapter?.setNewData(rsp.content!!)
                } else {
                    adapter?.setNewData(null)
                }
            } else {
                if (!rsp.content.isNullOrEmpty()) {
                    adapter?.loadMoreComplete()
                    adapter?.addData(rsp.content!!)
                } else {
                    adapter?.loadMoreEnd()
                }
            }
            // After a non-null response, an adapter with no rows shows the empty layout.
            if (adapter != null) {
                if (adapter!!.data.isNotEmpty() && adapter!!.data.size != 0) {
                    return
                } else {
                    statusLayoutManager?.showEmptyLayout()
                    return
                }
            }

        } else {
            // A failed first page shows the failure layout, whose mBgRCRL child retries. A failed
            // later page rolls pageIndex back and marks load-more failed.
            if (isRefresh) {
                statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
            } else {
                pageIndex--
                adapter?.loadMoreFail()
            }

        }

    }

    // Builds the download record from the export data, stamped with the current formatted time and
    // a random UUID string, and hands it to FileBrowserActivity.
    override fun showLogPrintExport(rsp: LogPrintExportRsp?) {

        if (rsp == null) {
            RxToast.normal("导出失败！")
            return
        }
        val downloadInfoRsp = DownloadInfoRsp(TimeUtils.format(TimeUtils.now()), UUID.randomUUID().toString(), rsp.data?.fileLength, rsp.data?.fileName, rsp.data?.path, rsp.data?.host)

        startActivity<FileBrowserActivity>("DownloadInfoRsp" to downloadInfoRsp)
    }


    // initRecycler must run before requestLogs because it creates statusLayoutManager. The drawer
    // is locked closed, so only setDrawerOpen opens it, not a swipe.
    private fun initView() {


        initTitleBar()
        initRecycler()
        findViewById<DrawerLayout>(R.id.id_drawerLayout).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        tv_screen.onClick2(this)
        // Only the label shows the current time; endTime itself stays empty until a filter is
        // confirmed.
        tv_end_time.text = TimeUtils.format(TimeUtils.now())
        requestLogs(startTime, endTime, num)
    }

    // Every fresh query shows the loading layout and restarts paging at page 0 in replace mode.
    private fun requestLogs(startTime: String, endTime: String, num: String) {

        statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
        pageIndex = 0
        isRefresh = true

        presenter.loadLogList(LogListReq(category, pageIndex, BaseConstant.textSix, pageSize, startTime, endTime, num))
    }

    // The back icon finishes the activity. The edit button configures the drawer for export, with
    // the user picker only for category 3. tv_screen configures it for filtering. Both clear the
    // previous drawer input first.
    override fun onClick(v: View?) {
        val click = v?.id
        when (click) {
            R.id.mBackIv -> finish()
            R.id.mEditTv -> {
                //批量导出

                findViewById<LogListFilterView>(R.id.lv_filter).setClearAllScreenData()
                selectedUserName = ""
                selectedUserId = ""

                findViewById<LogListFilterView>(R.id.lv_filter).setTitle("选择批量导出时间段")
                findViewById<LogListFilterView>(R.id.lv_filter).setShowQuickButtons(false)
                if (category == 3) {
                    findViewById<LogListFilterView>(R.id.lv_filter).setShowSelectUserButon(true)
                }
                findViewById<LogListFilterView>(R.id.lv_filter).setFilterCallback(this)
                setDrawerOpen(findViewById<LogListFilterView>(R.id.lv_filter), true)
            }
            R.id.tv_screen -> {
                //筛选弹窗
                findViewById<LogListFilterView>(R.id.lv_filter).setClearAllScreenData()
                findViewById<LogListFilterView>(R.id.lv_filter).setTitle("筛选")
                findViewById<LogListFilterView>(R.id.lv_filter).setShowQuickButtons(true)
                findViewById<LogListFilterView>(R.id.lv_filter).setShowSelectUserButon(false)
                findViewById<LogListFilterView>(R.id.lv_filter).setFilterCallback(this)
                setDrawerOpen(findViewById<LogListFilterView>(R.id.lv_filter), true)
            }
        }
    }

    private var category = 1
    private var title = ""

    // category defaults to 1 when the intent has no extra; it feeds every list and export request.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_project_log_list)
        category = intent.getIntExtra("category", 1)
        title = intent.getStringExtra("title")
        initView()
    }


    // A linear list backed by logList. Item clicks are bounds-checked against the adapter data
    // before the detail screen opens, and the status layout wraps the recycler.
    private fun initRecycler() {

        val layoutManager = LinearLayoutManager(this)
        recycler.layoutManager = layoutManager
        adapter = ProjectLogListAdapter(logList)
        recycler.adapter = adapter
        adapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, view, position ->
            if (adapter?.data != null && adapter!!.data.size > position) {
                // Rows that are not Content, or fields that are null, become empty strings.
                val logId = (adapter!!.data[position] as? LogListRsp.Content)?.logId ?: ""
                val areaId = (adapter!!.data[position] as? LogListRsp.Content)?.areaId ?: ""
                val reportId = (adapter!!.data[position] as? LogListRsp.Content)?.reportId ?: ""
                val logCategory = category
                val logTime = (adapter!!.data[position] as? LogListRsp.Content)?.logTitle ?: ""
                // The value passed as projectId is BaseConstant.textSix, the same value sent in
                // every list request.
                val token = BaseConstant.textSix ?: ""
                startActivity<LogDetailPrintActivity>("logId" to logId
                        , "areaId" to areaId
                        , "reportId" to reportId
                        , "logCategory" to logCategory
                        , "logTime" to logTime
                        , "projectId" to token)
            }

        }

        adapter?.setOnLoadMoreListener(this, recycler)

        // Both the failure layout's mBgRCRL child and the empty layout retry with the stored
        // filter.
        val builder = StatusLayoutManager.Builder(recycler)
        builder.setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
            override fun onCustomerChildClick(view: View) {
                if (view.id == R.id.mBgRCRL) {
                    statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
                    requestLogs(startTime, endTime, num)
                }
            }

            override fun onEmptyChildClick(view: View?) {
                statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
                requestLogs(startTime, endTime, num)
            }

        })
        statusLayoutManager = builder.build()
    }

    // requestLogs uses presenter during onCreate, so injection and attachView must have happened
    // by then.
    override fun initViews() {
        DaggerProjectLogListComponent.builder()
                .activityComponent(activityComponent)
                .projectLogListModule(ProjectLogListModule())
                .build()
                .inject(this)
        presenter.attachView(this)
    }

    // The initial backing list handed to the adapter; setNewData and addData change the adapter's
    // data afterwards.
    private var logList = mutableListOf<LogListRsp.Content>()

    // The title comes from the intent. The back icon and the edit button both route their clicks
    // to onClick, and the edit button is relabelled for batch export.
    private fun initTitleBar() {

        (findViewById<View>(R.id.mTitleTv) as TextView).text = title
        val backIv = findViewById<View>(R.id.mBackIv) as ImageView
        backIv.onClick2(this)
        backIv.setVisible(true)

        (findViewById<View>(R.id.mEditTv) as TextView).apply {
            text = "批量导出"

            setVisible(true)
            onClick2(this@ProjectLogListActivity)

            setOnClickListener(this@ProjectLogListActivity)
        }

    }


}
