/*
 * Shows a paged list of approvals. The "fragmentType" argument picks the presenter query: "0" by
 * status, "1" plain and "2" by date. loadData restarts at page 0 as a refresh, and
 * onLoadMoreRequested moves to the next page as an append. Both send a request to the presenter,
 * which answers through showApprovalList. That method reads the shared page and isRefresh fields
 * to decide whether to replace the rows, append them or roll back. A reload is started by
 * onResume, by the fragment becoming visible, by pull-to-refresh, by clicks on the empty or retry
 * view, and by matching bus events. initViews injects and attaches the presenter, which every load
 * path uses.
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
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.vellevex.base.bean.Event
import com.vellevex.base.common.BaseConstant
import com.vellevex.base.ui.fragment.BaseMvpFragment
import com.vellevex.project.R
import com.vellevex.project.bean.MyApprovalListReq
import com.vellevex.project.bean.MyApprovalListRsp
import com.vellevex.project.injection.component.DaggerApprovalListComponent
import com.vellevex.project.injection.module.ApprovalListModule
import com.vellevex.project.mvp.contract.ApprovalListContract
import com.vellevex.project.presenter.ApprovalListPresenter
import com.vellevex.project.ui.activity.ApprovalStartActivity
import com.vellevex.project.ui.adapter.ApprovalListAdapter

import kotlinx.android.synthetic.main.fragment_approval_list.*

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

import org.jetbrains.anko.support.v4.startActivityForResult

class ApprovalListFragment : BaseMvpFragment<ApprovalListPresenter>(), ApprovalListContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    private var adapter: ApprovalListAdapter? = null
    private var statusLayoutManager: StatusLayoutManager? = null
    /**
     * Only "0", "1" and "2" send a request. Any other value, including null, makes loadData and
     * onLoadMoreRequested do nothing.
     */
    private var fragmentType:String? = null
    /**
     * This is the zero-based page of the last request. loadData resets it, onLoadMoreRequested
     * raises it, and a failed load-more lowers it again.
     */
    private var page = 0
    /**
     * This flag tells showApprovalList whether the pending response replaces the list (true) or
     * appends to it (false).
     */
    private var isRefresh = true
    private var pageSize = 20 // 每页的数量
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_approval_list, container, false)
    }

    /**
     * Example: after a refresh at page 0, the first load-more asks for page 1 with 20 items. The
     * response is then appended because isRefresh is false.
     */
    override fun onLoadMoreRequested() {
        page++
        isRefresh = false
        when (fragmentType) {
            "0" -> presenter.loadApprovalsByStatus(MyApprovalListReq(page, pageSize))
            "1" -> presenter.loadApprovals(MyApprovalListReq(page, pageSize))
            "2" -> presenter.loadApprovalsByDate(MyApprovalListReq(page, pageSize))
        }
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment does not reload on resume.
        if (!this.isHidden) {
            loadData(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the bundle holds no "fragmentType", the value becomes "all". If there is no bundle at
        // all, it stays null. Either value matches no request branch.
        if (arguments != null) {
            fragmentType = arguments?.getString("fragmentType")
            fragmentType = fragmentType?: "all"
        }

        val linearLayoutManager = LinearLayoutManager(context!!)
        mRecyclerview?.apply {
            layoutManager = linearLayoutManager
        }
        adapter = ApprovalListAdapter()
        mRecyclerview?.adapter = adapter
        adapter?.onItemClickListener =
            object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    this@ApprovalListFragment.adapter?.data?.apply {
                        // The size check skips clicks whose position is past the loaded data.
                        // entranceStatus is 1 for type "0" and 2 for every other type, and it is
                        // sent with request code 13.
                        if (this.size > position){
                            val entranceStatus = if (fragmentType == "0") 1 else 2
                            startActivityForResult<ApprovalStartActivity>(13,
                                "title" to (this[position].workType ?: ""),
                                "workflowPackage" to "",
                                "workflowName" to "",
                                "entranceStatus" to entranceStatus,
                                "id" to (this[position].workId ?: ""))
                        }
                    }
                }
            }
        // The refresh layout's own load-more is switched off. Paging comes from the adapter
        // listener registered below.
        mEasylayout.loadMoreModel = LoadModel.NONE
        mEasylayout.addEasyEvent(object : EasyRefreshLayout.EasyEvent{
            override fun onLoadMore() {

            }

            override fun onRefreshing() {
                // Pull-to-refresh reloads from page 0 without showing the loading layout, because
                // the refresh indicator is already visible.
                loadData(false)
            }

        })

        // Makes this fragment the adapter's load-more listener on mRecyclerview. Scrolling to the
        // end then calls onLoadMoreRequested.
        adapter?.setOnLoadMoreListener(this, mRecyclerview)
        val builder = StatusLayoutManager.Builder(mEasylayout)
        builder.setDefaultEmptyClickViewVisible(false)
        builder.setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
            override fun onEmptyChildClick(view: View?) {
                statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
                loadData(true)
            }

            // mBgRCRL is the retry view of the failure layout that showApprovalList shows when a
            // refresh fails. Clicking it starts a full reload.
            override fun onCustomerChildClick(view: View) {

                if (view.id == R.id.mBgRCRL){
                    statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
                    loadData(true)
                }

            }
        })
        statusLayoutManager = builder.build()
        // 收到审批列表事件时刷新对应类型的列表
        val ApprovlListSubscription = Bus.observe<Event.ApprovlList>().subscribe {

            // For pos 1, BaseConstant.intTwo chooses the list: 0 refreshes type "0" and 1
            // refreshes type "1". For pos 2, only type "2" refreshes. Any other combination is
            // ignored.
            if (it.pos == 1){
                if (BaseConstant.intTwo == 0 && "0" == fragmentType){
                    loadData(true)
                }else if (BaseConstant.intTwo == 1 && "1" == fragmentType){
                    loadData(true)
                }
            }else if (it.pos == 2 && "2" == fragmentType){
                loadData(true)
            }

        }
        // Registers the subscription under this fragment with the RxBus helper.
        ApprovlListSubscription.registerInBus(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Becoming visible in a pager also reloads, in addition to the reload in onResume.
        if (isVisibleToUser) {
            loadData(true)
        }
    }

    /**
     * The presenter must be injected and attached here before any loadData or load-more call uses
     * it.
     */
    override fun initViews() {
        DaggerApprovalListComponent.builder()
                .activityComponent(activityComponent)
                .approvalListModule(ApprovalListModule())
                .build()
                .inject(this)
        presenter.attachView(this)
    }

    /**
     * A null rsp is treated as a failure. A non-null rsp with a null workFlowToDos after a refresh
     * keeps the old rows. During load-more, a null or empty list marks the end of paging.
     */
    override fun showApprovalList(rsp: MyApprovalListRsp?) {
        if (rsp != null){
            if (isRefresh) {
                mEasylayout.refreshComplete()
                statusLayoutManager?.showSuccessLayout()
                rsp.workFlowToDos?.let {
                    adapter?.setNewData(it)
                }
            } else {
                if (rsp.workFlowToDos != null && rsp.workFlowToDos!!.isNotEmpty()) {
                    adapter?.loadMoreComplete()
                    adapter?.addData(rsp.workFlowToDos!!)
                } else {
                    adapter?.loadMoreEnd()
                }
            }
            // Checked after either path, so an empty result after refresh or append reaches showEmptyLayout().
            if (adapter != null && adapter!!.data.isEmpty()) {
                statusLayoutManager?.showEmptyLayout()
            }
        }else{
            if (isRefresh) {
                mEasylayout.refreshComplete()
                statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
            }else{
                adapter?.loadMoreFail()
                // Rolls the page back so that a retry asks for the same page. Example: if page 3
                // fails, page returns to 2, and the next load-more requests 3 again.
                page--
            }
        }



    }


    /**
     * When bo is true, the loading layout is shown first. Every call restarts at page 0 in refresh
     * mode, so the response replaces all rows.
     */
    private fun loadData(bo:Boolean) {
        if (bo){
            statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
        }
        page = 0
        isRefresh = true
        when (fragmentType) {
            "0" -> presenter.loadApprovalsByStatus(MyApprovalListReq(page, pageSize))
            "1" -> presenter.loadApprovals(MyApprovalListReq(page, pageSize))
            "2" -> presenter.loadApprovalsByDate(MyApprovalListReq(page, pageSize))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
