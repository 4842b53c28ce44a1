/*
 * Lists, adds, batch-saves, updates and deletes a project's areas. Each method subscribes to one
 * model Observable with true as BaseSubscriber's third argument and reports back through the view.
 * The methods share no state, but each chooses its own view callbacks, so a change to one response
 * path does not carry over to the others.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.AreaReq
import com.vellevex.project.bean.AreaRsp
import com.vellevex.project.mvp.contract.AreaEditContract

class AreaEditPresenter : AreaEditContract.Presenter() {

    /**
     * The SimpleBeanRsp is not passed on: success calls view.showError() and failure calls
     * view.hideEmptyView() after the base handling.
     */
    fun saveAreas(area: List<AreaReq>) {
        model.batchSaveAreas(area)
            .subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(view, context, true) {
                override fun onNext(t: SimpleBeanRsp) {
                    view.showError()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.hideEmptyView()
                }
            }, lifecycleProvider)
    }

    /**
     * Without an onError override, a failed load leaves showAreaList uncalled.
     */
    fun loadAreas(projectId: String) {
        model.getAreaList(projectId)
            .subscribeWithLifecycle(object : BaseSubscriber<List<AreaRsp>>(view, context, true) {
                override fun onNext(t: List<AreaRsp>) {
                    view.showAreaList(t)
                }
            }, lifecycleProvider)
    }

    /**
     * Success and failure both end in view.hideLoading(), and the response is dropped.
     */
    fun updateArea(area: AreaReq) {
        model.updateArea(area)
            .subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(view, context, true) {
                override fun onNext(t: SimpleBeanRsp) {
                    view.hideLoading()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.hideLoading()
                }
            }, lifecycleProvider)
    }

    /**
     * Success hands the response to showOperationResult, and failure calls showEmptyView after
     * super.onError.
     */
    fun addArea(area: AreaReq) {
        model.saveArea(area)
            .subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(view, context, true) {
                override fun onNext(t: SimpleBeanRsp) {
                    view.showOperationResult(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.showEmptyView()
                }
            }, lifecycleProvider)
    }

    /**
     * There is no onError override, so on failure only BaseSubscriber's handling runs and
     * showDeleteResult is not called.
     */
    fun deleteArea(areaId: String) {
        model.deleteArea(areaId)
            .subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(view, context, true) {
                override fun onNext(t: SimpleBeanRsp) {
                    view.showDeleteResult(t)
                }
            }, lifecycleProvider)
    }
}
