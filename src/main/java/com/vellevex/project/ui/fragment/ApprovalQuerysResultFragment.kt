/*
 * Shows a paged list of approval records in a RecyclerView, fetching each page through the
 * injected presenter and rendering the reply in showQueryResult. The entranceStatus argument
 * chooses which presenter call is made for -1, 1, 2 and 3. For 3 and -1 it also chooses the
 * adapter's status mode and reads results from workFlows instead of workFlowToDos. loadData and
 * onLoadMoreRequested share pageIndex and isRefreshing with showQueryResult, which uses the flag
 * to decide between replacing the list and appending a page. The presenter is injected and
 * attached in initViews, which must have run before the first loadData call.
 */
package com.vellevex.project.ui.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ajguan.library.EasyRefreshLayout
import com.ajguan.library.LoadModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.vellevex.base.ui.fragment.BaseMvpFragment
import com.vellevex.project.R
import com.vellevex.project.bean.MyApprovalListQuerysReq
import com.vellevex.project.bean.MyApprovalListReq
import com.vellevex.project.bean.MyApprovalListRsp
import com.vellevex.project.injection.component.DaggerApprovalQuerysResultComponent
import com.vellevex.project.injection.module.ApprovalQuerysResultModule
import com.vellevex.project.mvp.contract.ApprovalQuerysResultContract
import com.vellevex.project.presenter.ApprovalQuerysResultPresenter
import com.vellevex.project.ui.activity.ApprovalStartActivity
import com.vellevex.project.ui.adapter.ApprovalQuerysResultAdapter
import kotlinx.android.synthetic.main.fragment_approval_querys_result.*
import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager
import org.jetbrains.anko.support.v4.startActivity

class ApprovalQuerysResultFragment : BaseMvpFragment<ApprovalQuerysResultPresenter>(), ApprovalQuerysResultContract.View, BaseQuickAdapter.RequestLoadMoreListener{
    /**
     * Moves to the next page and sends the same kind of request as loadData, with isRefreshing
     * cleared so the reply is appended. For example, after the first page (index 0), the first
     * load-more asks for index 1. For an entranceStatus outside -1, 1, 2 and 3, pageIndex still
     * advances but no request is sent.
     */
    override fun onLoadMoreRequested() {
        pageIndex++
        isRefreshing = false
        when (entranceStatus) {
            -1 -> presenter.loadApprovals(MyApprovalListReq(pageIndex, pageSize))
            1 -> presenter.queryApprovalsByCondition(MyApprovalListQuerysReq(pageIndex, pageSize, category = category, applicant = applicant, startTime = startTime, endTime = endTime, flowStatue = flowStatus))
            2 -> presenter.queryApprovalsSummary(MyApprovalListQuerysReq(pageIndex, pageSize, category = category, applicant = applicant, startTime = startTime, endTime = endTime, flowStatue = flowStatus))
            3 -> presenter.queryApprovals(MyApprovalListQuerysReq(pageIndex, pageSize, category = category, applicant = applicant, startTime = startTime, endTime = endTime, flowStatue = flowStatus))

        }
    }



    private var adapter: ApprovalQuerysResultAdapter?=null
    private var statusLayoutManager:StatusLayoutManager?=null
    /**
     * Zero-based page number. It is reset by loadData, advanced by load-more and rolled back when
     * a load-more fails.
     */
    private var pageIndex = 0
    /**
     * Set just before each request so showQueryResult knows whether the reply replaces the list
     * (true) or extends it (false).
     */
    private var isRefreshing = true
    private var pageSize =20

    /**
     * Stays 1 when no argument overrides it, so the default request is queryApprovalsByCondition.
     */
    private var entranceStatus = 1
    /**
     * The filter fields stay empty strings when their arguments are missing, so requests never
     * carry null filters.
     */
    private var applicant = ""
    private var category = ""
    private var flowStatus = ""
    private var startTime = ""
    private var endTime =""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_approval_querys_result, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {
            entranceStatus = getInt("entranceStatus",1)
            applicant = getString("applicant")?:""
            category = getString("category")?:""
            // The argument key is "flowStatue", which differs from the field name.
            flowStatus= getString("flowStatue")?:""
            startTime= getString("startTime")?:""
            endTime= getString("endTime")?:""
        }
        mRecyclerview?.layoutManager = LinearLayoutManager(context)

        adapter = ApprovalQuerysResultAdapter()
        when(entranceStatus){
            // The status mode is set only for the same entrance values (3 and -1) whose results
            // come from workFlows.
            3,-1 -> adapter?.setStatusMode(true)
            else ->{

            }
        }
        mRecyclerview?.adapter = adapter

        adapter?.setOnItemClickListener { _, _, position ->
            if (adapter != null) {
                // The size check guards against a click on a position past the loaded data. The
                // tapped item's workType becomes the title and its workId the id, with null mapped
                // to "".
                if (adapter?.data!!.size>position){
                    startActivity<ApprovalStartActivity>("title" to ((adapter?.data!![position] as MyApprovalListRsp.WorkFlowToDo).workType ?: ""),
                        "workflowPackage" to "",
                        "workflowName" to "",
                        "entranceStatus" to 2,
                        "id" to ((adapter?.data!![position] as MyApprovalListRsp.WorkFlowToDo).workId ?: ""))
                }
            }
        }

        // The refresh layout's own load-more is turned off; paging comes only from the adapter
        // listener registered below.
        mEasylayout.setLoadMoreModel(LoadModel.NONE)
        mEasylayout.addEasyEvent(object : EasyRefreshLayout.EasyEvent {
            override fun onRefreshing() {
                // Pull-to-refresh passes false so the loading overlay is not shown over the
                // refresh header.
                loadData(false)
            }

            override fun onLoadMore() {
            }
        })

        adapter?.setOnLoadMoreListener(this, mRecyclerview)

        val statusBuilder = StatusLayoutManager.Builder(mEasylayout)
        statusBuilder.setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
            override fun onCustomerChildClick(view: View) {
                // Retry only from the failed layout, whose clickable view id matches the one
                // passed when that layout is shown after a failed refresh.
                if (view.id == R.id.mBgRCRL) {
                    statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
                    loadData(true)
                }
            }

            override fun onEmptyChildClick(view: View) {
                statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
                loadData(true)
            }
        })
        // The click listeners read statusLayoutManager through the field, so it must be assigned
        // here before any status layout is shown.
        statusLayoutManager = statusBuilder.build()

        loadData(true)
    }

    override fun initViews() {
        DaggerApprovalQuerysResultComponent.builder()
                .activityComponent(activityComponent)
                .module(ApprovalQuerysResultModule())
                .build().inject(this)
        presenter.attachView(this)
    }

    /**
     * A null response counts as a failed request. The failure is handled differently for a refresh
     * and for a load-more.
     */
    override fun showQueryResult(rsp: MyApprovalListRsp?) {
        if (rsp!=null){
            if (isRefreshing){
                mEasylayout.refreshComplete()
                statusLayoutManager?.showSuccessLayout()
                when(entranceStatus){
                    3,-1 ->{
                        // If the chosen list is null, a refresh leaves the adapter's existing data
                        // in place.
                        rsp.workFlows?.apply {
                            adapter?.setNewData(this)
                        }
                    }
                    else ->{
                        rsp.workFlowToDos?.apply {
                            adapter?.setNewData(this)
                        }
                    }
                }
            }else{
                when(entranceStatus){
                    3,-1 ->{
                        // During load-more, a non-empty page is appended, while an empty or null
                        // list ends paging through loadMoreEnd.
                        rsp.workFlows?.apply {
                            if (!this.isEmpty()){
                                adapter?.loadMoreComplete()
                                adapter?.addData(this)
                            }else{
                                adapter?.loadMoreEnd()
                            }
                        }?:adapter?.loadMoreEnd()
                    }
                    else ->{
                        rsp.workFlowToDos?.apply {
                            if (!this.isEmpty()){
                                adapter?.loadMoreComplete()
                                adapter?.addData(this)
                            }else{
                                adapter?.loadMoreEnd()
                            }
                        }?:adapter?.loadMoreEnd()
                    }
                }
            }
            // The empty layout is shown whenever the adapter ends up with no rows, for example
            // when a refresh returns an empty list.
            if (adapter != null && adapter!!.data.isEmpty()){
                statusLayoutManager?.showEmptyLayout()
            }
        }else{
            if (isRefreshing){
                mEasylayout.refreshComplete()
                statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
            }else{
                // Undoes the increment from onLoadMoreRequested. For example, if page 2 fails, the
                // index goes back to 1 and the next load-more asks for page 2 again.
                pageIndex--
                adapter?.loadMoreFail()
            }
        }
    }

    /**
     * Always restarts from page 0 with a replacing refresh. pullRefresh only decides whether the
     * full-screen loading overlay is shown first.
     */
    private fun loadData(pullRefresh: Boolean) {
        if (pullRefresh) {
            statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
        }
        pageIndex = 0
        isRefreshing = true
        when (entranceStatus) {
            -1 -> presenter.loadApprovals(MyApprovalListReq(pageIndex, pageSize))
            1 -> presenter.queryApprovalsByCondition(MyApprovalListQuerysReq(pageIndex, pageSize, category = category, applicant = applicant, startTime = startTime, endTime = endTime, flowStatue = flowStatus))
            2 -> presenter.queryApprovalsSummary(MyApprovalListQuerysReq(pageIndex, pageSize, category = category, applicant = applicant, startTime = startTime, endTime = endTime, flowStatue = flowStatus))
            3 -> presenter.queryApprovals(MyApprovalListQuerysReq(pageIndex, pageSize, category = category, applicant = applicant, startTime = startTime, endTime = endTime, flowStatue = flowStatus))
        }
    }
}
