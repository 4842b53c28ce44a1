/*
 * Runs approval searches whose results all land in one view callback, onQueryResult. Three methods
 * take a MyApprovalListQuerysReq and call queryCcApprovalList, queryApprovalList or
 * queryHandledApprovalList. The fourth takes a MyApprovalListReq and calls getCcApprovalList. Each
 * subscribes through subscribeWithLifecycle with lifecycleProvider, and every failure is reported
 * as onQueryResult(null) after the base error handling, so the view handles success and failure in
 * one place.
 */
package com.vellevex.project.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.MyApprovalListQuerysReq
import com.vellevex.project.bean.MyApprovalListReq
import com.vellevex.project.bean.MyApprovalListRsp
import com.vellevex.project.mvp.contract.ApprovalQuerysResultContract

class ApprovalQuerysResultPresenter : ApprovalQuerysResultContract.Presenter() {
    fun queryApprovals(req: MyApprovalListQuerysReq) {
        val provider = lifecycleProvider
        val observable = model.queryCcApprovalList(req)
        subscribeWithLifecycle(observable,object: BaseSubscriber<MyApprovalListRsp>(view,context,false){
            override fun onNext(t: MyApprovalListRsp) {
                view.onQueryResult(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.onQueryResult(null)
            }
        },provider)
    }

    /**
     * Follows the same flow as queryApprovals but sends the request to queryApprovalList.
     */
    fun queryApprovalsByCondition(req: MyApprovalListQuerysReq) {
        val provider = lifecycleProvider
        val observable = model.queryApprovalList(req)
        subscribeWithLifecycle(observable,object: BaseSubscriber<MyApprovalListRsp>(view,context,false){
            override fun onNext(t: MyApprovalListRsp) {
                view.onQueryResult(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.onQueryResult(null)
            }
        },provider)
    }

    /**
     * Uses queryHandledApprovalList; the response type matches the other searches, so the view
     * reads it the same way.
     */
    fun queryApprovalsSummary(req: MyApprovalListQuerysReq) {
        val provider = lifecycleProvider
        val observable = model.queryHandledApprovalList(req)
        subscribeWithLifecycle(observable,object: BaseSubscriber<MyApprovalListRsp>(view,context,false){
            override fun onNext(t: MyApprovalListRsp) {
                view.onQueryResult(t)
            }

            override fun onError(e: Throwable) {
               super.onError(e)
                view.onQueryResult(null)
            }
        },provider)
    }

    /**
     * This is the only method here that takes the plain MyApprovalListReq. It reuses
     * getCcApprovalList, the model call ApprovalListPresenter also uses, yet it reports through
     * onQueryResult.
     */
    fun loadApprovals(req: MyApprovalListReq) {
        val provider = lifecycleProvider
        val observable = model.getCcApprovalList(req)
        subscribeWithLifecycle(observable,object: BaseSubscriber<MyApprovalListRsp>(view,context,false){
            override fun onNext(t: MyApprovalListRsp) {
                view.onQueryResult(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.onQueryResult(null)
            }
        },provider)
    }
}
