/*
 * Backs the reimbursement screens with five independent requests: the list, the categories, the
 * transport tools, deleting a travel entry and saving the list. Every method follows one pattern:
 * the response goes to a matching view callback and, after BaseSubscriber's own error handling, a
 * failure delivers null to that same callback. Each callback must therefore accept null. No state
 * is kept between calls, so the methods need no particular order.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.ReimbursementCategoryRsp
import com.vellevex.project.bean.ReimbursementListReq
import com.vellevex.project.bean.ReimbursementListRsp
import com.vellevex.project.bean.ReimbursementListSaveReq
import com.vellevex.project.bean.ReimbursementTravelDeleteReq
import com.vellevex.project.bean.TransportToolRsp
import com.vellevex.project.mvp.contract.ReimbursementContract

class ReimbursementPresenter : ReimbursementContract.Presenter() {

    fun loadReimbursementList(req: ReimbursementListReq) {
        model.getReimbursementList(req).subscribeWithLifecycle(object : BaseSubscriber<ReimbursementListRsp>(view, context, false) {
            override fun onNext(t: ReimbursementListRsp) {
                view.showReimbursementList(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showReimbursementList(null)
            }
        }, lifecycleProvider)
    }

    /**
     * Takes no arguments, so every call repeats the same request and replaces whatever the view
     * showed before.
     */
    fun loadCategories() {
        model.getReimbursementCategories().subscribeWithLifecycle(object : BaseSubscriber<ReimbursementCategoryRsp>(view, context, false) {
            override fun onNext(t: ReimbursementCategoryRsp) {
                view.showReimbursementCategories(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showReimbursementCategories(null)
            }
        }, lifecycleProvider)
    }

    fun loadTransportTools() {
        model.getTransportTools().subscribeWithLifecycle(object : BaseSubscriber<TransportToolRsp>(view, context, false) {
            override fun onNext(t: TransportToolRsp) {
                view.showTransportTools(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showTransportTools(null)
            }
        }, lifecycleProvider)
    }

    /**
     * deleteTravel and saveReimbursementList pass true as BaseSubscriber's third argument, where
     * the three loaders above pass false.
     */
    fun deleteTravel(req: ReimbursementTravelDeleteReq) {
        model.deleteTravel(req).subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(view, context, true) {
            override fun onNext(t: SimpleBeanRsp) {
                view.showDeleteTravelResult(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showDeleteTravelResult(null)
            }
        }, lifecycleProvider)
    }

    /**
     * The save result, or null on error, goes to showSaveReimbursementListResult. The list is not
     * reloaded here, so any refresh after saving is left to the view.
     */
    fun saveReimbursementList(req: ReimbursementListSaveReq) {
        model.saveReimbursementList(req).subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(view, context, true) {
            override fun onNext(t: SimpleBeanRsp) {
                view.showSaveReimbursementListResult(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showSaveReimbursementListResult(null)
            }
        }, lifecycleProvider)
    }
}
