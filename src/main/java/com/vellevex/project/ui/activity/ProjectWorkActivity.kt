/*
 * Shows a paged list of work items for one project and work type, read from the launching intent,
 * and lets the user open, add, search or delete items. Requests go through the injected presenter,
 * which answers through showWorkList and showWorkResult. The page and isRefresh fields are shared
 * between the request and response sides: requestData resets to the first page and replaces the
 * list, and onLoadMoreRequested moves to the next page and appends. A StatusLayoutManager over the
 * RecyclerView switches between loading, success, empty and failed views. Returning from the edit
 * or detail page with RESULT_OK reloads the first page.
 */
package com.vellevex.project.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.flyco.roundview.RoundTextView
import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.common.BaseConstant
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.AppDialogUtil
import com.vellevex.base.widgets.BaseDialog
import com.vellevex.project.R
import com.vellevex.project.bean.EditProjectWorkReq
import com.vellevex.project.bean.ProjectWorkListReq
import com.vellevex.project.bean.ProjectWorkListRsp
import com.vellevex.project.injection.component.DaggerProjectWorkComponent
import com.vellevex.project.injection.module.ProjectWorkModule
import com.vellevex.project.mvp.contract.ProjectWorkContract
import com.vellevex.project.mvp.presenter.ProjectWorkPresenter
import com.vellevex.project.tools.ProjectWorkTool
import com.vellevex.project.ui.adapter.ProjectWorkAdapter
import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager
import org.jetbrains.anko.startActivity

/**
 * 项目工作的展示页面
 */
@Route(path = "/projectCenter/projectWork")
class ProjectWorkActivity : BaseMvpActivity<ProjectWorkPresenter>(),
        ProjectWorkContract.View, android.view.View.OnClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Builds the Dagger component and injects this activity, then attaches it as the presenter's
     * view; mPresenter cannot be used before this runs.
     */
    override fun initViews() {

        DaggerProjectWorkComponent
                .builder()
                .activityComponent(activityComponent)
                .projectWorkModule(ProjectWorkModule())
                .build()
                .inject(this)

        mPresenter.attachView(this)
    }

    /**
     * Zero-based page index sent with each list request.
     */
    private var page: Int = 0

    private var statusLayoutManager: StatusLayoutManager? = null

    private var adapter: ProjectWorkAdapter? = null
    /**
     * Starts empty and becomes the adapter's initial data list.
     */
    private var workList: MutableList<ProjectWorkListRsp.Content> = mutableListOf()

    /**
     * Filter values sent unchanged in every list request; of the fields here, only projectId,
     * projectName and workType are reassigned, in onCreate.
     */
    private var searchTitle = ""
    private var searchStartTime = ""
    private var searchEndTime = ""
    private var searchStatus = ""
    private var projectId = ""
    private var projectName = ""
    private var searchKeyword = ""
    private var pageSize = 10
    private var searchSort = ""
    private var workType = ""
    private var projectType = ""
    private var workState = ""
    private var searchExtra = ""

    /**
     * Tells showWorkList whether a response replaces the list (first page) or is appended (load
     * more).
     */
    private var isRefresh = true

    private fun initView() {

        initTitleBar()

        findViewById<RoundTextView>(R.id.tv_search).onClick2(this)

        with(findViewById<RecyclerView>(R.id.recycler)) {
            layoutManager = LinearLayoutManager(this@ProjectWorkActivity)

            // Inside with(RecyclerView), a bare adapter means the RecyclerView's own property, so
            // the activity's field is qualified; the work type is set before the adapter is
            // attached.
            this@ProjectWorkActivity.adapter = ProjectWorkAdapter(workList)
            this@ProjectWorkActivity.adapter?.setWorkType(workType)
            adapter = this@ProjectWorkActivity.adapter
        }

        adapter?.run {
            // Opens the detail page with request code 3, so onActivityResult reloads the list if
            // that page returns RESULT_OK.
            setOnItemClickListener { _, _, position ->
                ARouter.getInstance()
                        .build("/projectCenter/projectWorkDetail")
                        .withString("id", this.data[position].id)
                        .withString("workType", this@ProjectWorkActivity.workType)
                        .navigation(this@ProjectWorkActivity, 3)
            }


            // The size check keeps a stale position from indexing past the data; returning true
            // consumes the long press so the item click does not also fire.
            setOnItemLongClickListener { _, _, position ->
                this?.data?.let {
                    if (it.size > position) {
                        AppDialogUtil.showDialog(
                                this@ProjectWorkActivity,
                                createDialogInfo(
                                        this?.data?.get(position)?.id
                                        ?: "", position
                                )
                        )
                    }
                }
                true
            }
            // Binds onLoadMoreRequested to scrolling near the end of this RecyclerView.
            setOnLoadMoreListener(this@ProjectWorkActivity, findViewById<RecyclerView>(R.id.recycler))
        }

        val builder = StatusLayoutManager.Builder(findViewById<RecyclerView>(R.id.recycler))
        // Both the retry view on the failed layout (mBgRCRL) and a tap on the empty layout show
        // the loading view and reload from the first page.
        builder.setOnStatusChildClickListener(
                object : DefaultOnStatusChildClickListener() {
                    override fun onCustomerChildClick(view: View) {
                        when (view.id) {
                            R.id.mBgRCRL -> {
                                statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, *intArrayOf(R.id.spin_kit))
                                requestData()
                            }
                        }
                    }

                    override fun onEmptyChildClick(view: View) {
                        statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, *intArrayOf(R.id.spin_kit))
                        requestData()
                    }
                }
        )
        // Assigned after the listener is built, which is why the listener reaches it through a
        // nullable call.
        statusLayoutManager = builder.build()

        requestData()
    }

    private fun initTitleBar() {
        findViewById<TextView>(R.id.mTitleTv).text = ProjectWorkTool.getWorkTypeName(workType)
        // The add button is shown and made clickable only when BaseConstant.isFlag is true;
        // otherwise it gets no click listener.
        if (BaseConstant.isFlag) {
            findViewById<ImageView>(R.id.mAddIv).run {
                setVisible(true)
                onClick2(this@ProjectWorkActivity)
            }
        }

        findViewById<ImageView>(R.id.mBackIv).run {
            setVisible(true)
            onClick2(this@ProjectWorkActivity)
        }
    }

    /**
     * Resets to page 0 and refresh mode before sending, so the response replaces whatever the
     * adapter holds.
     */
    private fun requestData() {
        statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, *intArrayOf(R.id.spin_kit))
        page = 0
        isRefresh = true
        mPresenter.loadWorkList(
                ProjectWorkListReq(searchTitle, searchStartTime, searchEndTime, searchStatus, page, projectId, searchKeyword, pageSize, searchSort, workType, searchExtra)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 2: returned from the edit page, 3: returned from the detail page
        if (resultCode == Activity.RESULT_OK && (requestCode == 2 || requestCode == 3)) {
            requestData()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mBackIv -> {
                finish()
            }
            R.id.tv_search -> {
                startActivity<ProjectQuerysActivity>(
                        "workType" to workType
                )
            }
            // Opens the edit page in add mode with a mostly blank request that carries only this
            // screen's projectId, workType, projectType, workState and projectName; request code 2
            // triggers a reload on RESULT_OK.
            R.id.mAddIv -> {
                ARouter
                        .getInstance()
                        .build("/projectCenter/projectWorkEdit")
                        .withBoolean("isEdit", false)
                        .withSerializable(
                                "editProjectWorkReq",
                                EditProjectWorkReq("", "", "", "", "", 0, "", "", "", this@ProjectWorkActivity.projectId, "", "", 0, "", this@ProjectWorkActivity.workType, this@ProjectWorkActivity.projectType, this@ProjectWorkActivity.workState, "", this@ProjectWorkActivity.projectName)
                        )
                        .navigation(this, 2)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_project_work)

        // The extras are read before initView because the title and adapter depend on workType.
        intent.getStringExtra("projectId").let {
            projectId = it
        }

        intent.getStringExtra("projectName").let {
            projectName = it
        }

        intent.getStringExtra("workType").let {
            workType = it
        }
        initView()
    }

    /**
     * Advances one page and switches to append mode; showWorkList steps page back if this load
     * fails.
     */
    override fun onLoadMoreRequested() {
        page++
        isRefresh = false
        mPresenter.loadWorkList(
                ProjectWorkListReq(searchTitle, searchStartTime, searchEndTime, searchStatus, page, projectId, searchKeyword, pageSize, searchSort, workType, searchExtra)
        )
    }

    /**
     * Builds the delete confirmation; the confirm button closes the dialog, then asks the
     * presenter to delete the item. The position captured at the long press comes back through
     * showWorkResult.
     */
    private fun createDialogInfo(id: String, position: Int): BaseDialog {
        return BaseDialog.Builder().run {
            setUrl("")
            setContent("是否删除该条目")
            setBtn1Str(getString(R.string.str_cancel))
            setBtn1Listener(View.OnClickListener {
                AppDialogUtil.cancelDialog()
            })
            setBtn2Str(getString(R.string.str_sure))
            setBtn2Listener(View.OnClickListener {
                AppDialogUtil.cancelDialog()
                mPresenter.loadWorkStatus(id, position)
            })
            build()
        }
    }

    /**
     * Removes the row at the position captured when the delete dialog was opened.
     */
    override fun showWorkResult(simpleBeanRsp: SimpleBeanRsp, position: Int) {
        adapter?.remove(position)
    }

    /**
     * A null response is treated as a failed request. On refresh, the list is replaced if content
     * is non-null. On load more, empty or null content ends paging, and otherwise the content is
     * appended.
     */
    override fun showWorkList(workList: ProjectWorkListRsp?) {
        if (workList != null) {
            if (isRefresh) {
                statusLayoutManager?.showSuccessLayout()
                if (workList.content != null) {
                    adapter?.setNewData(workList.content)
                }
            } else {
                if (workList.content == null || workList.content.isEmpty()) {
                    adapter?.loadMoreEnd()
                } else {
                    adapter?.loadMoreComplete()
                    adapter?.addData(workList.content)
                }
            }
            // Checked after either branch, so an empty first page, or an empty list with nothing
            // more to load, shows the empty layout.
            if (adapter?.data?.isEmpty() == true) {
                statusLayoutManager?.showEmptyLayout()
            }
        } else {
            if (isRefresh) {
                statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, *intArrayOf(R.id.mBgRCRL))
            } else {
                // Steps page back so a retried load more asks for the same page again; for
                // example, a failed page 3 sets page to 2, and the next scroll requests 3 again.
                page--
                adapter?.loadMoreFail()
            }
        }
    }
}
