/*
 * Shows one project's performance list for a chosen month and lets the user change the month, pull
 * to refresh, open an entry for editing, or export the list. onCreate reads projectId, month and
 * type from the intent, builds the views, then calls loadData, which sends the request through the
 * injected presenter. The presenter answers through showList and showExport. The month field is
 * shared state: the intent sets it first, the month picker replaces it, and each successful list
 * response overwrites it. The type value (1 or 3) decides the title, the tip text, the download
 * button, the edit icons and whether rows can be clicked.
 */
package com.vellevex.project.ui.activity.NewPerformance.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.ajguan.library.EasyRefreshLayout
import com.ajguan.library.LoadModel
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.TimeUtils
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.DownloadInfoRsp
import com.vellevex.project.bean.LogPrintExportRsp
import com.vellevex.project.tools.KPITool
import com.vellevex.project.ui.activity.FileBrowserActivity
import com.vellevex.project.ui.activity.NewPerformance.bean.PerformanceDeptDownloadReq
import com.vellevex.project.ui.activity.NewPerformance.bean.PerformanceTipManager
import com.vellevex.project.ui.activity.NewPerformance.bean.ProjectPerformanceListReq
import com.vellevex.project.ui.activity.NewPerformance.bean.ProjectPerformanceListRsp
import com.vellevex.project.ui.activity.NewPerformance.injection.DaggerProjectPerformanceListComponent
import com.vellevex.project.ui.activity.NewPerformance.injection.ProjectPerformanceListModule
import com.vellevex.project.ui.activity.NewPerformance.mvp.ProjectPerformanceListContract
import com.vellevex.project.ui.activity.NewPerformance.mvp.ProjectPerformanceListPresenter
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import java.util.Date
import java.util.UUID

import kotlinx.android.synthetic.main.activity_project_performance_list.*

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

class ProjectPerformanceListActivity : BaseMvpActivity<ProjectPerformanceListPresenter>(), ProjectPerformanceListContract.View, View.OnClickListener {

    /**
     * Set to "" when the intent has no projectId; loadData sends nothing while this is empty.
     */
    private var projectId: String? = null

    /**
     * Parsed as "yyyy-MM" by showMonthPicker and sent in both the list request and the download
     * request; it may be null if the intent had no month.
     */
    private var month: String? = null

    private var statusLayoutManager: StatusLayoutManager? = null

    private var adapter: ProjectPerformanceListAdapter? = null

    /**
     * Only 1 and 3 have title branches; any value other than 1 hides every row's edit icon and
     * turns off row clicks.
     */
    private var type: Int = 1

    // 月份选择范围：当前时间前后各十年
    private var rangeMillis = 10L * 365 * 24 * 60 * 60 * 1000

    /**
     * Replaces the adapter's rows only when the list has items; a null or empty list shows the
     * empty layout and leaves the old rows in the adapter.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun  setListData(list: List<ProjectPerformanceListRsp.ListItem>?) {
        if (!list.isNullOrEmpty()) {
            statusLayoutManager?.showSuccessLayout()
            list.forEach {
                // With type 1 every row's edit icon is shown; with type 3 every row's edit icon is
                // hidden.
                it.showEdit = (type == 1)
                it.showProjectName = (false)
            }
            adapter?.setNewData(list)
            adapter?.notifyDataSetChanged()
        } else {
            statusLayoutManager?.showEmptyLayout()
        }
    }

    private fun initRefreshLayout() {
        // Only pull-to-refresh is used, because load-more is disabled and onLoadMore does nothing.
        mEasylayout.setLoadMoreModel(LoadModel.NONE)
        mEasylayout.addEasyEvent(object: EasyRefreshLayout.EasyEvent {
            override fun onRefreshing() {
                // Refresh passes false, so no loading overlay covers the list; showList calls
                // refreshComplete to end the spinner.
                loadData(false)
            }

            override fun onLoadMore() {
            }
        })
    }

    private fun initTitleBar() {
        (findViewById(R.id.mBackIv) as ImageView).run {
            setVisible(this, true)
            onClick2(this, this@ProjectPerformanceListActivity)
        }
        // Only type 1 shows the download button; any type other than 1 or 3 sets neither the title
        // nor the tip.
        when (type) {
            1 -> {
                (findViewById(R.id.mTitleTv) as TextView).text = "绩效评定"
                setShareVisible(true)
                // If the tip manager has no data, the safe call gives null and the tip text is
                // cleared.
                tv_tip.text = PerformanceTipManager.getInstance().getTipData()?.HINT_PARAMETER
            }
            3 -> {
                tv_tip.text = PerformanceTipManager.getInstance().getTipData()?.HINT_DEFAULT_SUBMIT
                (findViewById(R.id.mTitleTv) as TextView).text = "系统默认提交人员"
            }
        }
    }

    /**
     * The status manager is built last, wrapped around mEasylayout, so it stays null until then;
     * the `?.` calls on it do nothing before this point.
     */
    private fun setupViews() {
        initTitleBar()
        initRecyclerView()
        initRefreshLayout()
        ll_time.setOnClickListener(this)
        // Shows the month from the intent until the first response replaces it.
        tv_time.text = getMonth()
        val builder = StatusLayoutManager.Builder(mEasylayout)
        builder.setDefaultEmptyClickViewVisible(false)
        // Every retry path (the loading or failed layout's mBgRCRL, the error view and the empty
        // view) reloads without the loading overlay.
        builder.setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
            override fun onCustomerChildClick(view: View) {
                when (view.id) {
                    R.id.mBgRCRL -> {
                        loadData(false)
                    }
                }
            }

            override fun onErrorChildClick(view: View) {
                loadData(false)
            }

            override fun onEmptyChildClick(view: View) {
                loadData(false)
            }
        })
        statusLayoutManager = builder.build()
    }

    private fun showMonthPicker() {
        val date: Date = KPITool.StrToDate(month, "yyyy-MM")
        val time = date.time
        val builder = TimePickerDialog.Builder().apply {
            setCancelStringId("取消")
            setSureStringId("确定")
            setYearText("年")
            setMonthText("月")
            setCyclic(true)
            // The range is ten 365-day years on each side of now, which is 315,360,000,000 ms, so
            // leap days are not counted.
            setMinMillseconds(System.currentTimeMillis() - rangeMillis)
            setMaxMillseconds(System.currentTimeMillis() + rangeMillis)
            setCurrentMillseconds(time)
            setThemeColor(resources.getColor(R.color.common_red))
            setType(Type.YEAR_MONTH)
            setTitleStringId("")
            setWheelItemTextNormalColor(resources.getColor(R.color.timetimepicker_default_text_color))
            setWheelItemTextSelectorColor(resources.getColor(R.color.common_red))
            setWheelItemTextSize(12)
            setCallBack(object : OnDateSetListener {
                override fun onDateSet(timePickerView: TimePickerDialog?, millseconds: Long) {
                    // The chosen time is formatted with TimeUtils.defaultFormat() before it is
                    // stored; the `!!` throws if formatMillis returns null.
                    val time = TimeUtils.formatMillis(millseconds, TimeUtils.defaultFormat())
                    setMonth(time!!)
                    tv_time.text = getMonth()
                    loadData(false)
                }
            })
        }
        builder.build().show(supportFragmentManager, "YEAR_MONTH")
    }

    /**
     * When visible, the share icon is swapped for a download image, and its click goes to onClick,
     * which starts the export.
     */
    fun setShareVisible(isVisible: Boolean) {
        if (isVisible) {
            (findViewById(R.id.mShareIV) as ImageView).run {
                setVisible(this, true)
                onClick2(this, this@ProjectPerformanceListActivity)
            }
            (findViewById(R.id.mShareIV) as ImageView).setImageResource(R.drawable.ic_special_oparetion_download)
        } else {
            setVisible(findViewById(R.id.mShareIV) as ImageView, false)
        }
    }

    fun setMonth(month: String) {
        this.month = month
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the edit screen opened with this request code trigger a reload;
        // resultCode is not checked, so the list reloads even if the edit was cancelled.
        if (requestCode == this.requestCode) {
            loadData(false)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackIv -> {
                finish()
            }
            R.id.ll_time -> {
                // 点击时间
                showMonthPicker()
            }
            R.id.mShareIV -> {
                // Exports with the current projectId, month and type; the result comes back
                // through showExport.
                presenter.download(PerformanceDeptDownloadReq(projectId, month, type))
            }
            else -> {
            }
        }
    }

    /**
     * Used both when starting the edit screen and when matching its result in onActivityResult.
     */
    private val requestCode = 21212

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_project_performance_list)
        projectId = intent.getStringExtra("projectId") ?: ""
        month = intent.getStringExtra("month")
        type = intent.getIntExtra("type", 1)
        setupViews()
        // The first load passes true, so the loading overlay shows and a failed response shows the
        // failed layout.
        loadData(true)
    }

    /**
     * Builds the component, injects the presenter and attaches this view; this must happen before
     * any presenter call in loadData or onClick.
     */
    override fun initViews() {
        val dagger = DaggerProjectPerformanceListComponent.builder()
        dagger.activityComponent(activityComponent)
        dagger.projectPerformanceListModule(ProjectPerformanceListModule())
        dagger.build().inject(this)
        presenter.attachView(this)
    }

    fun getMonth(): String? = month

    fun initRecyclerView() {
        val manager = LinearLayoutManager(this)
        val builder = HorizontalDividerItemDecoration.Builder(this)
        builder.color(Color.parseColor("#D8D8D8"))
        rc_list?.layoutManager = manager
        rc_list.addItemDecoration(builder.build())
        adapter = ProjectPerformanceListAdapter()
        rc_list?.adapter = adapter
        // Only type 1 opens the edit screen on row click; a missing performanceId is sent as "".
        if (type == 1) {
            adapter?.setOnItemClickListener { adapter, view, position ->
                if (adapter != null && adapter.data.size > position) {
                    val item = adapter.getItem(position) as ProjectPerformanceListRsp.ListItem
                    startActivityForResult<ProjectPerformanceEditActivity>(
                            requestCode, "id" to (item.performanceId ?: ""))
                }
            }
        }
    }

    // 加载数据
    fun loadData(showLoading: Boolean) {

        if (TextUtils.isEmpty(projectId)) {
            return
        }
        if (showLoading) {
            // The loading layout exposes mBgRCRL, so tapping it starts a reload.
            statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, *intArrayOf(R.id.mBgRCRL))
        }
        // showLoading is passed through so showList can tell a first load from a refresh when the
        // response is null.
        presenter.load(ProjectPerformanceListReq(month, projectId, type), showLoading)
    }

    /**
     * A null response on a first load shows the failed layout; on a refresh it only stops the
     * spinner and keeps the current rows.
     */
    override fun showList(rsp: ProjectPerformanceListRsp?, showLoading: Boolean) {
        if (rsp != null) {
            mEasylayout.refreshComplete()
            // The month returned by the server replaces the requested month, so the picker, the
            // label and the next export all use it; it becomes null if the response has no data.
            month = rsp.data?.checkMonth
            tv_time.text = month
            setListData(rsp.data?.userList)
        } else if (showLoading) {
            statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, *intArrayOf(R.id.mBgRCRL))
        } else {
            mEasylayout.refreshComplete()
        }
    }

    override fun showExport(rsp: LogPrintExportRsp?) {
        if (rsp != null) {
            // Only the code "success" opens the file browser, with a record built from the current
            // time, a random UUID and the returned file fields; any other code shows the server's
            // msg, or a fixed message if msg is null.
            if (rsp.code == "success") {
                startActivity<FileBrowserActivity>(
                    "DownloadInfoRsp" to DownloadInfoRsp(TimeUtils.formatNow(TimeUtils.dateTimeFormat()),
                        UUID.randomUUID().toString(),
                        rsp.data?.fileLength,
                        rsp.data?.fileName,
                        rsp.data?.path,
                        rsp.data?.host
                    ))
            } else {
                RxToast.showToast(rsp.msg ?: "导出失败！")
            }
        } else {
            RxToast.showToast("导出失败！")
        }
    }
}
