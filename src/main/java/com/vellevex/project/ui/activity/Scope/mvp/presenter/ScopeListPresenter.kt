/*
 * Drives the scope list screen. The two platform loads pass their results straight to the view,
 * while loadScopeList keeps scope items accumulated across pages in scopeList. Every load reports
 * failure by passing null to the matching view method after the base subscriber's own onError. The
 * two approval choice lists are only stored and returned here.
 */
package com.vellevex.project.ui.activity.Scope.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.ApprovalChoiceBean
import com.vellevex.project.ui.activity.Scope.bean.ScopeListReq
import com.vellevex.project.ui.activity.Scope.bean.ScopeListRsp
import com.vellevex.project.ui.activity.Scope.bean.ScopePlatformRsp
import com.vellevex.project.ui.activity.Scope.mvp.contract.ScopeListContract

class ScopeListPresenter : ScopeListContract.Presenter() {

    /**
     * Plain holders with no logic here, set and read only through the accessors below.
     */
    private var approvalChoices: ArrayList<ApprovalChoiceBean>? = null
    private var pendingApprovalChoices: ArrayList<ApprovalChoiceBean>? = null

    fun getApprovalChoices() = approvalChoices

    fun setApprovalChoices(choices: ArrayList<ApprovalChoiceBean>?) {
        approvalChoices = choices
    }

    fun getPendingApprovalChoices() = pendingApprovalChoices

    fun setPendingApprovalChoices(choices: ArrayList<ApprovalChoiceBean>?) {
        pendingApprovalChoices = choices
    }

    /**
     * getScopeList exposes this same mutable list typed as List, so later loads change what
     * earlier callers hold.
     */
    private val scopeList = ArrayList<ScopeListRsp.ListBean>()

    fun getScopeList(): List<ScopeListRsp.ListBean> = scopeList
    // Set to true when a page comes back empty or shorter than the requested page size
    private var hasMore: Boolean = false

    fun isHasMore() = hasMore

    fun loadScopePlatforms() {
        subscribeWithLifecycle(
            model.fetchPlatforms(),
            object : BaseSubscriber<ScopePlatformRsp>(view, context, true) {
                override fun onNext(t: ScopePlatformRsp) {
                    view.showPlatforms(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.showPlatforms(null)
                }
            }, lifecycleProvider
        )
    }

    fun loadAllPlatforms() {
        subscribeWithLifecycle(
            model.fetchAllPlatforms(),
            object : BaseSubscriber<ScopePlatformRsp>(view, context, true) {
                override fun onNext(t: ScopePlatformRsp) {
                    view.showAllPlatforms(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.showAllPlatforms(null)
                }
            }, lifecycleProvider
        )
    }

    fun loadScopeList(req: ScopeListReq, append: Boolean) {
        subscribeWithLifecycle(
            model.fetchScopeList(req),
            object : BaseSubscriber<ScopeListRsp>(view, context, false) {
                override fun onNext(t: ScopeListRsp) {
                    // A fresh load with append false empties the list first, so page one replaces
                    // old results and later pages add to them.
                    if (!append) {
                        scopeList.clear()
                    }
                    val data: List<ScopeListRsp.DataBean>? = t.data
                    if (data.isNullOrEmpty()) {
                        hasMore = true
                    } else {
                        hasMore = req.pageSize > (data.last().data?.size ?: 0)
                        // Only the inner list of the last DataBean is added. For example, if
                        // DataBeans hold 5, 0 and 8 items, 8 items are appended. The empty check
                        // also keeps the !! below from meeting null.
                        if (!data.last().data.isNullOrEmpty()) {
                            scopeList.addAll(data.last().data!!)
                        }
                    }
                    // This runs after scopeList is updated, so getScopeList already holds the new
                    // contents when the view is notified.
                    view.showScopeList(t, append)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // An error leaves scopeList and hasMore untouched, and the view still receives
                    // append to tell which kind of load failed.
                    view.showScopeList(null, append)
                }
            }, lifecycleProvider
        )
    }

}
