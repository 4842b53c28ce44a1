/*
 * Lists ledger entries of one work type page by page, with a row of statistics above and an export
 * action. onCreate reads "WorkType", then initPage builds the title, the list and its status
 * layout. It then requests the statistics and the first page. requestFirstPage and
 * onLoadMoreRequested share pageNo and isRefresh, and showLedgerList reads isRefresh to replace or
 * append rows. On failure it rolls pageNo back. Export asks the presenter for download info, and
 * showDownloadInfo opens FileBrowserActivity with it.
 */
package com.vellevex.project.ui.activity

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.vellevex.base.common.BaseConstant
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.project.R
import com.vellevex.project.bean.DownloadInfoReq
import com.vellevex.project.bean.DownloadInfoRsp
import com.vellevex.project.bean.ProjectLedgerListReq
import com.vellevex.project.bean.ProjectLedgerListRsp
import com.vellevex.project.bean.ProjectLedgerStatisticsRsp
import com.vellevex.project.injection.component.DaggerProjectLedgerComponent
import com.vellevex.project.injection.module.ProjectLedgerModule
import com.vellevex.project.mvp.contract.ProjectLedgerContract
import com.vellevex.project.mvp.presenter.ProjectLedgerPresenter
import com.vellevex.project.ui.adapter.LedgerListAdapter
import com.vellevex.project.ui.adapter.LedgerStatisicsAdapter
import kotlinx.android.synthetic.main.activity_project_ledger.*

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

import org.jetbrains.anko.internals.AnkoInternals

/**
 * @des    台账列表
 */
class ProjectLedgerActivity : BaseMvpActivity<ProjectLedgerPresenter>(), ProjectLedgerContract.View, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * This code from the intent picks the title, goes into every list, statistics and export
     * request, and is handed to the statistics adapter.
     */
    private var workType: String? = null
    /**
     * It is built in initRecyclerView, so the null-safe calls before that point do nothing.
     */
    private var statusLayoutManager: StatusLayoutManager? = null
    private var listAdapter: LedgerListAdapter? = null
    /**
     * True while the pending list request is for the first page.
     */
    private var isRefresh = true
    /**
     * Zero-based index of the page last requested.
     */
    private var pageNo = 0
    private var pageSize = 15

    /**
     * 初始化标题信息
     */
    private fun initTitleBar() {

        val tvTitle = findViewById<View>(R.id.mTitleTv) as TextView

        // Codes "0" to "7" map to titles, and any other value, including null, leaves the title
        // empty.
        val typeStr: String = when (workType) {
            "0" -> "问题发现台账"
            "1" -> "现场巡视台账"
            "2" -> "旁站台账"
            "3" -> "材料验收及见证台账"
            "4" -> "验收/平行检验台账"
            "5" -> "工程进展台账"
            "6" -> "方案审核及审批台账"
            "7" -> "其他工作台账"
            else -> ""
        }
        tvTitle.text = typeStr

        val ivBack = findViewById<View>(R.id.mBackIv) as ImageView
        if (null != ivBack) {
            ivBack.setVisible(true)
            ivBack.onClick2(this)
        }

        // The title bar's edit slot serves as the export button, and its clicks go to onClick.
        val tvEdit = findViewById<View>(R.id.mEditTv) as TextView
        tvEdit.text = "导出"
        if (null != tvEdit) {
            tvEdit.setVisible(true)
            tvEdit.onClick2(this)
        }
    }

    /**
     * 初始化列表
     */
    private fun initRecyclerView() {
        rcv_ledger_list.layoutManager = LinearLayoutManager(this)
        listAdapter = LedgerListAdapter()
        rcv_ledger_list.adapter = listAdapter
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        listAdapter?.setOnLoadMoreListener(this, rcv_ledger_list)

        //状态管理
        statusLayoutManager = StatusLayoutManager.Builder(rcv_ledger_list)
                .setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                    override fun onCustomerChildClick(view: View) {
                        // Only the retry view registered with the failed layout reloads the first
                        // page.
                        if (view.id == R.id.mBgRCRL) {
                            //重新加载
                            statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, *intArrayOf(R.id.spin_kit))
                            requestFirstPage()
                        }
                    }

                    // Tapping the empty view also reloads from the first page.
                    override fun onEmptyChildClick(view: View?) {
                        statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, *intArrayOf(R.id.spin_kit))
                        requestFirstPage()
                    }
                })
                .build()

    }

    /**
     * 初始化页面
     */
    private fun initPage() {
        //初始化标题
        initTitleBar()

        //表格列表
        initRecyclerView()

        //加载统计数据
        presenter.loadLedgerStatistics(BaseConstant.textSix, workType ?: "")
        //获取列表数据
        requestFirstPage()
    }

    /**
     * 获取列表数据
     */
    private fun requestFirstPage() {
        // The loading layout covers the list until showLedgerList switches it.
        statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, *intArrayOf(R.id.spin_kit))
        pageNo = 0
        isRefresh = true
        // The arguments are page index, BaseConstant.textSix, page size and work type.
        val req = ProjectLedgerListReq(pageNo, BaseConstant.textSix, pageSize, workType)
        presenter.loadLedgerList(req)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mBackIv -> {
                finish()
            }

            R.id.mEditTv -> {
                // The export request leaves its first and third fields empty, and the result
                // arrives in showDownloadInfo.
                presenter.downloadLedgerInfo(DownloadInfoReq("", BaseConstant.textSix, "", workType))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_project_ledger)

        workType = intent.getStringExtra("WorkType")

        initPage()
    }

    override fun onLoadMoreRequested() {
        // After page 0, the first load-more asks for page 1 with 15 rows. If that fails,
        // showLedgerList steps back to 0, so the retry asks for page 1 again.
        pageNo++
        isRefresh = false
        val req = ProjectLedgerListReq(pageNo, BaseConstant.textSix, pageSize, workType)
        presenter.loadLedgerList(req)
    }

    override fun initViews() {
        DaggerProjectLedgerComponent.builder()
                .activityComponent(this.activityComponent)
                .projectLedgerModule(ProjectLedgerModule())
                .build().inject(this)
        presenter.attachView(this)
    }

    /**
     * 台账列表
     */
    override fun showLedgerList(rsp: ProjectLedgerListRsp?) {
        if (rsp != null) {
            // A refresh shows the list and replaces its rows, but null content keeps the previous
            // rows.
            if (isRefresh) {
                this.statusLayoutManager?.showSuccessLayout()

                if (rsp.content != null) {
                    listAdapter?.setNewData(rsp.content)
                }

            } else {
                // An empty or null page ends load-more so the adapter stops asking; otherwise the
                // rows are appended.
                if (rsp.content == null || rsp.content!!.isEmpty()) {
                    listAdapter?.loadMoreEnd()
                } else {
                    listAdapter?.loadMoreComplete()
                    listAdapter?.addData(rsp.content!!)
                }
            }
            // This runs after both branches, so a refresh with no rows ends on the empty layout
            // instead of the success layout.
            if (listAdapter != null) {
                if (listAdapter!!.data.isEmpty()) {
                    this.statusLayoutManager?.showEmptyLayout()
                }
            }
        } else {
            // A failed first page shows the failed layout with its retry view, while a failed
            // load-more undoes the page increment.
            if (isRefresh) {
                this.statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, *intArrayOf(R.id.mBgRCRL))
            } else {
                pageNo--
                listAdapter?.loadMoreFail()
            }
        }
    }

    /**
     * 统计列表
     */
    override fun showLedgerStatisticsList(statistics: List<ProjectLedgerStatisticsRsp>) {
        if (statistics.isNotEmpty()) {
            // One column per item keeps all statistics in a single row, so four items give four
            // columns; an empty list leaves rcv_statisics untouched.
            rcv_statisics.layoutManager = GridLayoutManager(this, statistics.size, RecyclerView.VERTICAL, false)
            val statisicsAdapter = LedgerStatisicsAdapter()
            // The work type is given to the adapter before the data.
            statisicsAdapter.statusType = workType
            statisicsAdapter.setNewData(statistics)
            rcv_statisics.adapter = statisicsAdapter
        }
    }

    /**
     * 获取文件信息
     */
    override fun showDownloadInfo(info: DownloadInfoRsp) {
        // The download info is passed as the extra "DownloadInfoRsp".
        AnkoInternals.internalStartActivity(this, FileBrowserActivity::class.java, arrayOf(Pair("DownloadInfoRsp", info)))
    }
}
