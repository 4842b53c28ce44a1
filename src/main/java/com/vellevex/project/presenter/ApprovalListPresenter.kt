/*
 * Loads approval lists through three methods that differ only in which model query they call:
 * getHandledApprovalList, getCcApprovalList or getMyApprovalList. Each subscribes through
 * subscribeWithLifecycle with lifecycleProvider and sends the response to the same callback,
 * onApprovalListResult. The view therefore cannot tell from the callback which query produced a
 * list.
 */
package com.vellevex.project.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.MyApprovalListReq
import com.vellevex.project.bean.MyApprovalListRsp
import com.vellevex.project.mvp.contract.ApprovalListContract

class ApprovalListPresenter : ApprovalListContract.Presenter() {
    fun loadApprovals(req: MyApprovalListReq) {
        val provider = lifecycleProvider
        val observable = model.getHandledApprovalList(req)
        subscribeWithLifecycle(observable, object : BaseSubscriber<MyApprovalListRsp>(view, context, false) {
            override fun onNext(t: MyApprovalListRsp) {
                view.onApprovalListResult(t)
            }

            // After the base handling, null goes to the same callback, so the view must accept
            // null as the failure signal for all three loads.
            override fun onError(e: Throwable) {
                super.onError(e)
                view.onApprovalListResult(null)
            }
        }, provider)
    }

    /**
     * Queries getCcApprovalList with req exactly as given; this method adds no status of its own.
     */
    fun loadApprovalsByStatus(req: MyApprovalListReq) {
        val provider = lifecycleProvider
        val observable = model.getCcApprovalList(req)
        subscribeWithLifecycle(observable, object : BaseSubscriber<MyApprovalListRsp>(view, context, false) {
            override fun onNext(t: MyApprovalListRsp) {
                view.onApprovalListResult(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.onApprovalListResult(null)
            }
        }, provider)
    }

    /**
     * Queries getMyApprovalList with req exactly as given; no date is added here.
     */
    fun loadApprovalsByDate(req: MyApprovalListReq) {
        val provider = lifecycleProvider
        val observable = model.getMyApprovalList(req)
        subscribeWithLifecycle(observable, object : BaseSubscriber<MyApprovalListRsp>(view, context, false) {
            override fun onNext(t: MyApprovalListRsp) {
                view.onApprovalListResult(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.onApprovalListResult(null)
            }
        }, provider)
    }
}
