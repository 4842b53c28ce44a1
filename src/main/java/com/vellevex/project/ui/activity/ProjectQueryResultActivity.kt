/*
 * Shows a paged list of project work items that match the search filters passed in as a
 * ProjectWorkListReq extra, with the search keywords shown as chips above the list. onCreate
 * copies the filters into fields, and each request is rebuilt from those fields plus the current
 * pageIndex and pageSize. requestWorkList resets to the first page and onLoadMoreRequested moves
 * to the next one. showWorkList reads isFirstPage to decide whether to replace or append the rows
 * and how to handle a failed load. Tapping a row opens its detail screen, and a long press offers
 * deletion through loadWorkStatus, after which showWorkResult removes the row.
 */
package com.vellevex.project.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.AppDialogUtil
import com.vellevex.base.utils.DisplayUtil
import com.vellevex.base.widgets.BaseDialog
import com.vellevex.base.widgets.recyclerview.FlowLayoutManager
import com.vellevex.base.widgets.recyclerview.SpaceItemDecoration
import com.vellevex.project.R
import com.vellevex.project.bean.EditProjectWorkReq
import com.vellevex.project.bean.ProjectWorkListReq
import com.vellevex.project.bean.ProjectWorkListRsp
import com.vellevex.project.injection.component.DaggerProjectQueryResultComponent
import com.vellevex.project.injection.module.ProjectQueryResultModule
import com.vellevex.project.mvp.contract.ProjectWorkContract
import com.vellevex.project.mvp.presenter.ProjectWorkPresenter
import com.vellevex.project.ui.adapter.ProjectWorkAdapter
import com.vellevex.project.ui.adapter.SearchKeywordAdapter
import kotlinx.android.synthetic.main.activity_project_query_result.*
import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

/**
 * 项目工作查询结果
 */
class ProjectQueryResultActivity : BaseMvpActivity<ProjectWorkPresenter>(),
        ProjectWorkContract.View,
        View.OnClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * 查询关键字列表
     */
    private var keywords: MutableList<String>? = null

    /**
     * Tells showWorkList whether a reply belongs to a full reload (true) or to a load-more
     * (false). It is set just before each request is sent.
     */
    private var isFirstPage: Boolean = true

    /**
     * Filter values used for every request. Each is "" when missing from the incoming request.
     * extraParamOne and extraParamTwo are only passed into the new-work request in onClick.
     */
    private var areaIds = ""
    private var category = ""
    private var endTime = ""
    private var jobType = ""
    private var projectId = ""
    private var reportIds = ""
    private var startTime = ""
    private var workType = ""
    private var state = ""
    private var content = ""
    private var extraParamOne = ""
    private var extraParamTwo = ""
    /**
     * Zero-based page number. It is reset to 0 by requestWorkList and incremented by
     * onLoadMoreRequested. It is decremented when a load-more fails, so page 2 failing sets it
     * back to 1 and the next load-more asks for page 2 again.
     */
    private var pageIndex = 0
    private var pageSize = 10
    /**
     * Given to the adapter constructor as its initial backing list.
     */
    private var workList: MutableList<ProjectWorkListRsp.Content> = mutableListOf()

    private var workAdapter: ProjectWorkAdapter? = null

    private var statusLayoutManager: StatusLayoutManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_project_query_result)

        // With "as?", a missing or wrong-typed extra yields null and all filter fields stay "". A
        // missing keyList extra leaves keywords null, and that null is passed to the keyword
        // adapter.
        val request: ProjectWorkListReq? = intent.getSerializableExtra("ProjectWorkListReq") as? ProjectWorkListReq
        keywords = intent.getSerializableExtra("keyList") as ArrayList<String>?

        if (request != null) {
            areaIds = request.areaIds ?: ""
            category = request.category ?: ""
            endTime = request.endTime ?: ""
            jobType = request.jobType ?: ""
            projectId = request.projectId ?: ""
            reportIds = request.reportIds ?: ""
            startTime = request.startTime ?: ""
            workType = request.workType ?: ""
            state = request.state ?: ""
            content = request.content ?: ""
        }

        setupViews()
    }


    override fun initViews() {
        DaggerProjectQueryResultComponent.builder()
                .activityComponent(activityComponent)
                .projectQueryResultModule(ProjectQueryResultModule())
                .build()
                .inject(this)
        presenter.attachView(this)
    }

    private fun setupViews() {
        initTitle()

        // Keyword chips wrap across lines through FlowLayoutManager, with 5dp spacing converted to
        // pixels by dip2px.
        rcv_search_keyword.layoutManager = FlowLayoutManager()
        val keywordAdapter = SearchKeywordAdapter()
        rcv_search_keyword.addItemDecoration(SpaceItemDecoration(DisplayUtil.dip2px(5f)))
        rcv_search_keyword.adapter = keywordAdapter
        keywordAdapter.setNewData(keywords)

        recycler.layoutManager = LinearLayoutManager(this)

        // When workType is "0", rows use item_question_layout and taps open the question detail
        // route. Any other workType uses the adapter's default layout and opens the work detail
        // route with workType attached.
        workAdapter = if (workType == "0") {
            ProjectWorkAdapter(R.layout.item_question_layout, workList)
        } else {
            ProjectWorkAdapter(workList)
        }

        workAdapter?.setWorkType(workType)

        recycler.adapter = workAdapter

        // Opens the detail for the row at the tapped position using its id. The question detail
        // uses request code 34578 and the work detail uses 3. onActivityResult reloads only for
        // request codes 2 and 3.
        workAdapter?.setOnItemClickListener { adapter, view, position ->

            if (workType == "0") {

                ARouter.getInstance().build("/projectCenter/projectQuestionDetail")
                        .withString("id", workAdapter!!.data[position].id)
                        .navigation(this@ProjectQueryResultActivity, 34578)

            } else {

                ARouter.getInstance().build("/projectCenter/projectWorkDetail")
                        .withString("id", workAdapter!!.data[position].id)
                        .withString("workType", workType)
                        .navigation(this@ProjectQueryResultActivity, 3)
            }
        }

        // The position is checked against the adapter data before use; returning true consumes the
        // event so the item click does not also fire.
        workAdapter?.setOnItemLongClickListener { adapter, view, position ->

            if (workAdapter?.data != null && workAdapter!!.data.size > position) {

                val id = workAdapter?.data?.get(position)?.id ?: ""

                AppDialogUtil.showDialog(this, createDialogInfo(id, position))
            }
            true
        }

        // Ties load-more to recycler. Scrolling near the end calls onLoadMoreRequested.
        workAdapter?.setOnLoadMoreListener(this, recycler)

        // The status layout wraps recycler. The retry child of the failed layout and a tap on the
        // empty layout both show the loading layout and reload from the first page.
        statusLayoutManager = StatusLayoutManager.Builder(recycler)
                .setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                    override fun onCustomerChildClick(view: View) {
                        if (view.id == R.id.mBgRCRL) {
                            statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
                            requestWorkList()
                        }
                    }

                    override fun onEmptyChildClick(view: View?) {
                        statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
                        requestWorkList()
                    }
                })
                .build()

        // Called last because requestWorkList needs statusLayoutManager already built to show the
        // loading layout.
        requestWorkList()
    }

    private fun initTitle() {
        (findViewById(R.id.mTitleTv) as TextView).text = "查询结果"
        val mBackIv = findViewById(R.id.mBackIv) as ImageView
        mBackIv.setVisible(true)
        mBackIv.onClick2(this)
    }


    /**
     * Full reload: page 0 with isFirstPage true, so the reply replaces the list instead of adding
     * to it.
     */
    private fun requestWorkList() {
        statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
        pageIndex = 0
        isFirstPage = true
        presenter.loadWorkList(ProjectWorkListReq(areaIds, category, endTime, jobType, pageIndex, projectId, reportIds, pageSize, startTime, workType, state, content))
    }

    /**
     * Request code 2 comes from the add button and 3 from the work detail screen. A RESULT_OK from
     * either reloads the list from page 0.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && (requestCode == 2 || requestCode == 3)) {
            requestWorkList()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mBackIv -> {
                finish()
            }
            R.id.mAddIv -> {
                // The request's positional fields are empty strings or 0, except projectId,
                // workType and the two extra parameters taken from this screen.
                ARouter.getInstance().build("/projectCenter/projectWorkEdit")
                        .withBoolean("isEdit", false)
                        .withSerializable("editProjectWorkReq", EditProjectWorkReq("", "", "", "", "", 0, "", "", "", projectId, "", "", 0, "", workType, extraParamOne, extraParamTwo, "", ""))
                        .navigation(this, 2)
            }
        }
    }

    /**
     * Asks for the next page with the same filters. Because isFirstPage is false, showWorkList
     * appends the reply and ends or completes load-more.
     */
    override fun onLoadMoreRequested() {
        pageIndex += 1
        isFirstPage = false
        presenter.loadWorkList(ProjectWorkListReq(areaIds, category, endTime, jobType, pageIndex, projectId, reportIds, pageSize, startTime, workType, state, content))
    }

    /**
     * Confirmation dialog for deleting a row. Cancel only closes it. Confirm closes it and calls
     * loadWorkStatus with the id and the row position captured at the long press, and that
     * position is later used by showWorkResult.
     */
    private fun createDialogInfo(id: String, position: Int): BaseDialog {
        val builder = BaseDialog.Builder()
        builder.setUrl("")
        builder.setContent("是否删除该条目")
        builder.setBtn1Str(getString(R.string.str_cancel))
        builder.setBtn1Listener(View.OnClickListener { AppDialogUtil.closeDialogSafe() })
        builder.setBtn2Str(getString(R.string.str_sure))
        builder.setBtn2Listener(View.OnClickListener {
            AppDialogUtil.closeDialogSafe()
            presenter.loadWorkStatus(id, position)
        })
        return builder.build()
    }

    /**
     * For the first page, the success layout is shown and non-null content replaces the rows. For
     * later pages, empty content ends load-more, and otherwise the rows are appended. Afterwards
     * an empty adapter switches to the empty layout, overriding the success layout. A null reply
     * on the first page shows the failed layout, while on a later page it rolls pageIndex back and
     * marks load-more as failed.
     */
    override fun showWorkList(list: ProjectWorkListRsp?) {

        if (list != null) {

            if (isFirstPage) {
                statusLayoutManager?.showSuccessLayout()
                if (list.content != null) workAdapter?.setNewData(list.content)
            } else {
                if (list.content.isNullOrEmpty()) {
                    workAdapter?.loadMoreEnd()
                } else {
                    workAdapter?.loadMoreComplete()
                    workAdapter?.addData(list.content)
                }
            }

            if (workAdapter != null && workAdapter!!.data.isEmpty()) {
                statusLayoutManager?.showEmptyLayout()
            }

        } else {

            if (isFirstPage) {
                statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
            } else {
                pageIndex -= 1
                workAdapter?.loadMoreFail()
            }

        }
    }

    /**
     * Removes the row at the position captured when the dialog was opened. The content of result
     * is not checked.
     */
    override fun showWorkResult(result: SimpleBeanRsp, position: Int) {
        workAdapter?.remove(position)
    }
}
