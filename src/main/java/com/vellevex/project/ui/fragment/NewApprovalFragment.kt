/*
 * Shows the available approval workflows in two three-column grids, one for package "OA" and one
 * for package "OF", and opens ApprovalStartActivity when a tile is tapped. onViewCreated sets up
 * both grids and pull-to-refresh, builds the status layout, then calls loadData, which asks the
 * injected presenter for the list. The presenter answers through showApprovalList, which stops the
 * refresh, picks the failure or success layout and fills the adapters. loadData uses mPresenter,
 * so the injection in initViews has to have run first.
 */
package com.vellevex.project.ui.fragment

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ajguan.library.EasyRefreshLayout
import com.ajguan.library.LoadModel
import com.vellevex.base.ui.fragment.BaseMvpFragment
import com.vellevex.base.utils.SystemUtils
import com.vellevex.project.R
import com.vellevex.project.bean.ApprovalListReq
import com.vellevex.project.bean.ApprovalListRsp
import com.vellevex.project.injection.component.DaggerNewApprovalComponent
import com.vellevex.project.injection.module.NewApprovalModule
import com.vellevex.project.mvp.contract.NewApprovalContract
import com.vellevex.project.presenter.NewApprovalPresenter
import com.vellevex.project.ui.activity.ApprovalStartActivity
import com.vellevex.project.ui.adapter.NewApprovalAdapter
import kotlinx.android.synthetic.main.fragment_new_approval.*
import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager
import org.jetbrains.anko.startActivity

class NewApprovalFragment : BaseMvpFragment<NewApprovalPresenter>(), NewApprovalContract.View {

    /**
     * Builds the Dagger component from the host's activityComponent to inject mPresenter, then
     * attaches this fragment as the view that receives showApprovalList.
     */
    override fun initViews() {
        DaggerNewApprovalComponent.builder()
                .activityComponent(activityComponent)
                .newApprovalModule(NewApprovalModule())
                .build().inject(this)
        mPresenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_new_approval, container, false)
    }

    /**
     * Stays null until onViewCreated builds it, so the safe calls in loadData and showApprovalList
     * do nothing before that point.
     */
    private var statusLayoutManager: StatusLayoutManager? = null
    private var oaAdapter: NewApprovalAdapter? = null
    private var ofAdapter: NewApprovalAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclers()
        setupRefresh()
        // Wraps ll_parent_layout so its content can switch between loading, failure and success
        // screens. Both the failure layout's mBgRCRL button and the empty view retry with the
        // loading screen shown.
        statusLayoutManager = StatusLayoutManager.Builder(ll_parent_layout)
                .setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                    override fun onCustomerChildClick(view: View) {
                        when (view.getId()) {
                            R.id.mBgRCRL -> {//重新加载
                                loadData(true)
                            }
                        }
                    }

                    override fun onEmptyChildClick(view: View?) {
                        loadData(true)
                    }
                })
                .build()
        // Runs after the status manager is built so the loading screen actually appears; if this
        // call came earlier, statusLayoutManager would still be null.
        loadData(true)
    }


    private fun setupRecyclers() {
        mRecycler.layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        oaAdapter = NewApprovalAdapter()
        // Ignores positions past the end of the data, so with 3 items a click at position 3 does
        // nothing. A null displayName, package or name is sent as an empty string, and
        // entranceStatus is always 0.
        oaAdapter?.setOnItemClickListener { _, _, position ->
            oaAdapter?.let {
                if (it.data.size > position) {
                    activity!!.startActivity<ApprovalStartActivity>("title" to (oaAdapter?.data!![position] as ApprovalListRsp.WorkFlowInfo).displayName.orEmpty(),
                            "workflowPackage" to (oaAdapter?.data!![position] as ApprovalListRsp.WorkFlowInfo).workFlowPackage.orEmpty(),
                            "workflowName" to (oaAdapter?.data!![position] as ApprovalListRsp.WorkFlowInfo).workFlowName.orEmpty(),
                                "entranceStatus" to 0)
                }
            }
        }
        mRecycler.adapter = oaAdapter
        mRecycler.isNestedScrollingEnabled = false

        mRecycler2.layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        ofAdapter = NewApprovalAdapter()
        // Works like the OA click handler, except that an item named "ContractApproval" starts
        // with workflowPackage "OA" even though it appears in this grid.
        ofAdapter?.setOnItemClickListener { _, _, position ->
            ofAdapter?.let {
                if (it.data.size > position) {
                    var workflowPackage = (ofAdapter?.data!![position] as ApprovalListRsp.WorkFlowInfo).workFlowPackage.orEmpty()
                    var workFlowName = (ofAdapter?.data!![position] as ApprovalListRsp.WorkFlowInfo).workFlowName.orEmpty()
                    // Contract approvals are started under the OA package
                    if (workFlowName == "ContractApproval"){
                        workflowPackage = "OA"
                    }
                    activity!!.startActivity<ApprovalStartActivity>("title" to (ofAdapter?.data!![position] as ApprovalListRsp.WorkFlowInfo).displayName.orEmpty(),
                            "workflowPackage" to workflowPackage,
                            "workflowName" to workFlowName,
                                "entranceStatus" to 0)
                }
            }
        }
        mRecycler2.adapter = ofAdapter
        mRecycler2.isNestedScrollingEnabled = false
    }

    private fun setupRefresh() {
        // Turns off load-more, so only pull-to-refresh fires events and onLoadMore is never
        // needed.
        mEasylayout.setLoadMoreModel(LoadModel.NONE)
        mEasylayout.addEasyEvent(object : EasyRefreshLayout.EasyEvent {
            override fun onRefreshing() {
                // Passes false so the pull indicator shows progress instead of the full-screen
                // loading layout; showApprovalList ends it with refreshComplete.
                loadData(false)
            }

            override fun onLoadMore() {

            }
        })
    }

    /**
     * true shows the full-screen spinner first and is used for the first load and for retries. The
     * request carries the app's version code.
     */
    private fun loadData(boolean: Boolean) {
        if (boolean) {
            statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
        }
        val versionCode = SystemUtils.getVersionCode(context!!)
        mPresenter.loadApprovalList(ApprovalListReq(versionCode))
    }

    /**
     * Calls refreshComplete first so the pull indicator stops on both success and failure. A null
     * bean shows the failure layout with its mBgRCRL retry button. A null workFlowInfos shows the
     * success layout but leaves both grids unchanged.
     */
    override fun showApprovalList(bean: ApprovalListRsp?) {
        mEasylayout.refreshComplete()
        if (bean == null) {
            statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
        } else {
            statusLayoutManager?.showSuccessLayout()
            bean.workFlowInfos?.let {
                val subOaList = ArrayList<ApprovalListRsp.WorkFlowInfo>()
                val subOfList = ArrayList<ApprovalListRsp.WorkFlowInfo>()
                // Sorts items by exact package match. Any other package, including null, is
                // dropped.
                for (item in bean.workFlowInfos!!) {
                    if (item!!.workFlowPackage.equals("OA")) {
                        subOaList.add(item)
                    }
                    if (item.workFlowPackage.equals("OF")) {
                        subOfList.add(item)
                    }

                }
                // An empty section is hidden and its adapter keeps its old data. For example, if a
                // refresh returns only "OF" items, ll_list1 is hidden while oaAdapter still holds
                // the previous OA items.
                if (subOaList.isNotEmpty()) {
                    ll_list1.visibility = View.VISIBLE
                    oaAdapter?.setNewData(subOaList)
                } else {
                    ll_list1.visibility = View.GONE
                }
                if (subOfList.isNotEmpty()) {
                    ll_list2.visibility = View.VISIBLE
                    ofAdapter?.setNewData(subOfList)
                } else {
                    ll_list2.visibility = View.GONE
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
