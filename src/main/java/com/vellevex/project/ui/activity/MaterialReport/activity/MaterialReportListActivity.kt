/*
 * Shows a paged, searchable list of material reports for one project and report type, both read
 * from the launching intent. Every load goes through loadData, which edits the presenter's shared
 * reportListReq and calls loadList. The presenter answers through showList or showExportResult,
 * and the rows are read back from mPresenter.items rather than from the response. A
 * StatusLayoutManager switches between loading, empty, failed and content views. The overflow menu
 * can export, open the add screen or open function videos, and a successful add reloads the first
 * page.
 */
package com.vellevex.project.ui.activity.MaterialReport.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.ajguan.library.EasyRefreshLayout
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setOnClickAction
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.TimeUtils
import com.vellevex.base.widgets.CustomPopWindow
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.DownloadInfoRsp
import com.vellevex.project.bean.LogPrintExportRsp
import com.vellevex.project.ui.activity.FileBrowserActivity
import com.vellevex.project.ui.activity.FunctionVideo.activity.FunctionVideoListActivity
import com.vellevex.project.ui.activity.MaterialReport.bean.MaterialReportListDownloadReq
import com.vellevex.project.ui.activity.MaterialReport.bean.MaterialReportListRsp
import com.vellevex.project.ui.activity.MaterialReport.injection.DaggerMaterialReportListComponent
import com.vellevex.project.ui.activity.MaterialReport.injection.MaterialReportListModule
import com.vellevex.project.ui.activity.MaterialReport.mvp.MaterialReportListContract
import com.vellevex.project.ui.activity.MaterialReport.mvp.MaterialReportListPresenter
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import java.util.UUID

import kotlinx.android.synthetic.main.activity_material_report_list.*

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

import org.jetbrains.anko.internals.AnkoInternals

class MaterialReportListActivity : BaseMvpActivity<MaterialReportListPresenter>(),
    MaterialReportListContract.View,
    View.OnClickListener {

    private var commitTextView: TextView? = null // 右边文字按钮

    private var statusLayoutManager: StatusLayoutManager? = null

    private var adapter: MaterialReportListAdapter? = null

    /**
     * Both are filled from intent extras in onCreate. The title is shown in the bar and forwarded
     * to the add screen, and projectName goes into export requests.
     */
    private var title = ""
    private var projectName = ""
    /**
     * Ties a result in onActivityResult to the add screen started by startAddActivity.
     */
    private val addRequestCode = 10011

    override fun initViews() {
        // Injects the presenter and attaches this activity as its view. Every later mPresenter
        // call depends on this having run.
        DaggerMaterialReportListComponent.builder()
            .activityComponent(activityComponent)
            .materialReportListModule(MaterialReportListModule())
            .build().inject(this)
        mPresenter.attachView(this)
    }


    /**
     * 显示查询结果
     */
    override fun showList(response: MaterialReportListRsp?, isLoadMore: Boolean) {
        // A null response means the request failed. After a refresh, refreshComplete runs before
        // the list is redrawn; after a load-more, the list is redrawn before loadMoreComplete.
        if (response != null) {
            if (!isLoadMore) {
                mEasylayout.refreshComplete()
                updateList(mPresenter.items)
            } else {
                updateList(mPresenter.items)
                mEasylayout.loadMoreComplete()
            }
        } else {
            // loadMoreFail runs on every failure. Only a failed refresh also shows the failed
            // layout, whose mBgRCRL view retries through onCustomerChildClick.
            mEasylayout.loadMoreFail()
            if (!isLoadMore) {
                mEasylayout.refreshComplete()
                statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
            }
        }
    }

    private fun updateList(items: MutableList<MaterialReportListRsp.ListItem>?) {
        // A null list and an empty list both show the empty layout. Only a non-empty list shows
        // the content view and replaces the adapter data.
        if (items != null) {
            if (items.isEmpty()) {
                statusLayoutManager?.showCustomLayout(R.layout.status_empty_layout, R.id.mBgRCRL)
            } else {
                statusLayoutManager?.showSuccessLayout()
                adapter?.setNewData(items)
                adapter?.notifyDataSetChanged()
            }
        } else {
            statusLayoutManager?.showCustomLayout(R.layout.status_empty_layout, R.id.mBgRCRL)
        }
    }

    /**
     *  显示导出结果
     */
    override fun showExportResult(downloadRsp: LogPrintExportRsp?) {
        if (downloadRsp != null) {
            // The export response becomes a DownloadInfoRsp with a fresh random fileId and the
            // current time. Its file fields stay null when the response has no data.
            val downloadInfo = DownloadInfoRsp(
                createTime = TimeUtils.formatTime(TimeUtils.currentTime()),
                fileId = UUID.randomUUID().toString(),
                fileLength = downloadRsp.data?.fileLength,
                fileName = downloadRsp.data?.fileName,
                path = downloadRsp.data?.path,
                host = downloadRsp.data?.host
            )
            // FileBrowserActivity reads the object back under the key "DownloadInfoRsp".
            AnkoInternals.internalStartActivity(this, FileBrowserActivity::class.java, arrayOf(Pair("DownloadInfoRsp", downloadInfo)))
        } else {
            RxToast.error("导出失败！")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the add screen reloads from page 0, so a cancelled add leaves the
        // list as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == addRequestCode) {
            loadData(false)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The back icon is the only view routed here, wired through onClick2 in initTitleBar.
            R.id.mBackIv -> finish()
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_material_report_list)

        // A missing extra becomes an empty string, except the report type, which defaults to
        // "k202".
        title = intent.getStringExtra("title") ?: ""
        projectName = intent.getStringExtra("projectName") ?: ""
        mPresenter.reportListReq.reportType = intent.getStringExtra("type") ?: "k202"
        mPresenter.reportListReq.projectId = intent.getStringExtra("projectId") ?: ""
        // Views are set up before the first load, so that loadData can show the loading layout.
        setupViews()
        loadData(false)
    }

    private fun setupViews() {
        initTitleBar()
        initRecyclerView()
        initRefreshLayout()
        // Wraps ll_list. Tapping the failed layout's mBgRCRL view or the empty view both show the
        // spinner and reload page 0.
        statusLayoutManager = StatusLayoutManager.Builder(ll_list)
            .setDefaultEmptyClickViewVisible(false)
            .setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                override fun onCustomerChildClick(v: View) {
                    if (v.id == R.id.mBgRCRL) {
                        getStatusLayoutManager()?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
                        loadData(false)
                    }
                }

                override fun onEmptyChildClick(v: View?) {
                    getStatusLayoutManager()?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
                    loadData(false)
                }
            }).build()

        // 输入时查询
        mSearchWordEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every keystroke stores the text as the name filter and reloads from page 0, so
                // clearing the field sends an empty name.
                mPresenter.reportListReq.name = "$s"
                loadData(false)
            }
        })
    }

    private fun initTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = title
        // initMoreButton must run here, because showMoreMenu anchors its popup to commitTextView.
        initMoreButton()
        val backView = findViewById<View>(R.id.mBackIv) as ImageView
        backView.setVisible(true)
        backView.onClick2(this@MaterialReportListActivity)
    }

    private fun initMoreButton() {
        commitTextView = findViewById<View>(R.id.tv_commit) as TextView
        commitTextView?.text = "···"
        commitTextView?.paint?.isFakeBoldText = true
        commitTextView?.let {
            it.setVisible(true)
            it.setOnClickAction {
                showMoreMenu()
            }
        }
    }

    private fun showMoreMenu() {
        // A new popup, 300 px wide with a dimmed background, is built on each tap. Each button
        // dismisses it after starting its action.
        val contentView = LayoutInflater.from(this).inflate(R.layout.item_project_work_add_sample, null)
        val popupWindow = CustomPopWindow.PopupWindowBuilder(this)
            .setView(contentView)
            .enableBackgroundDark(true)
            .setBgDarkAlpha(0.7f)
            .setAnimationStyle(R.style.CustomPopWindowStyle)
            .size(300, ViewGroup.LayoutParams.WRAP_CONTENT)
            .create()

        val btnWeb = contentView.findViewById<AppCompatTextView>(R.id.tv_sample_web)
        btnWeb.text = "导出"
        btnWeb.setOnClickAction {
            // The export request takes projectId and reportType from the presenter's request and
            // projectName from the intent, with null replaced by an empty string.
            val reportListDownloadReq = MaterialReportListDownloadReq(
                mPresenter.reportListReq.projectId ?: "",
                getProjectName(),
                mPresenter.reportListReq.reportType ?: "")
            mPresenter.exportLog(reportListDownloadReq)
            popupWindow.dismiss()
        }

        val add = contentView.findViewById<AppCompatTextView>(R.id.tv_apply_module)
        add.text = "新增"
        add.setOnClickAction {
            // Passing null gives an empty id extra, unlike a row click, which passes the record's
            // id.
            startAddActivity(null)
            popupWindow.dismiss()
        }

        val tvVideo = contentView.findViewById<AppCompatTextView>(R.id.tv_function_video)
        tvVideo.setOnClickAction {
            startFunctionVideoList()
            popupWindow.dismiss()
        }

        // commitTextView is set in initMoreButton, so it is non-null whenever this menu can be
        // opened.
        popupWindow.showAsDropDown(commitTextView!!, 0, 0)
    }

    private fun startFunctionVideoList() {
        // Opens the video list for the clfjbg type, scoped to the current project.
        AnkoInternals.internalStartActivity(this, FunctionVideoListActivity::class.java, arrayOf(
            Pair("type", FunctionVideoListActivity.Companion.FunctionVideoType.clfjbg),
            Pair("projectId", mPresenter.reportListReq.projectId ?: "")))
    }

    /**
     * 打开新增页面，点击列表项时带上记录 id
     */
    private fun startAddActivity(id: String?) {
        // Every extra is a string with null replaced by "", and the add screen's OK result comes
        // back under addRequestCode.
        AnkoInternals.internalStartActivityForResult(this, MaterialReportAddActivity::class.java, addRequestCode, arrayOf(
                Pair("type", mPresenter.reportListReq.reportType ?: ""),
                Pair("projectId", mPresenter.reportListReq.projectId ?: ""),
                Pair("title", title),
                Pair("id", id ?: "")
        ))
    }

    private fun initRefreshLayout() {
        // Pull-to-refresh reloads page 0, and reaching the end asks for the next page.
        mEasylayout.addEasyEvent(object : EasyRefreshLayout.EasyEvent {
            override fun onRefreshing() {
                loadData(false)
            }

            override fun onLoadMore() {
                loadData(true)
            }
        })
    }

    fun getProjectName(): String {
        return projectName
    }

    /**
     * The status click listener calls this because it is an anonymous object.
     */
    fun getStatusLayoutManager(): StatusLayoutManager? {
        return statusLayoutManager
    }

    fun initRecyclerView() {
        rc_list?.layoutManager = LinearLayoutManager(this)
        val dividerItemDecoration = HorizontalDividerItemDecoration.Builder(this)
            .color(Color.parseColor("#D8D8D8"))
            .build()
        rc_list.addItemDecoration(dividerItemDecoration)
        adapter = MaterialReportListAdapter()
        rc_list?.adapter = adapter
        adapter?.setOnItemClickListener { quickAdapter, _, position ->
            val listItem = quickAdapter?.data!![position] as MaterialReportListRsp.ListItem
            startAddActivity(listItem.id)
        }
    }

    fun loadData(isLoadMore: Boolean) {
        // Load-more raises pageNo before the request; for example, the first page is 0, so the
        // next call asks for 1. A refresh shows the loading layout and resets pageNo to 0. Either
        // way, the flag is passed on so that showList knows which case it is finishing.
        if (isLoadMore) {
            mPresenter.reportListReq.pageNo = mPresenter.reportListReq.pageNo + 1
        } else {
            statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.mBgRCRL)
            mPresenter.reportListReq.pageNo = 0
        }
        mPresenter.loadList( mPresenter.reportListReq, isLoadMore)
    }
}
