/*
 * Feeds project map data to the view: service types, ProjectModel lists, incremental map data and
 * store increments. Project lists arrive by two routes, the showResult override and
 * loadIncrementData, and both end in view.onResult, so full and incremental lists share one
 * callback. Only loadServiceTypes reports failure, by passing null; the increment loads have no
 * onError override.
 */
package com.vellevex.project.presenter

import com.vellevex.base.db.model.ProjectMapIncDataRsp
import com.vellevex.base.db.model.ProjectStoreIncDataRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.buildoperator.honyuplatform.db.model.ProjectModel
import com.vellevex.project.bean.ProjectMapReq
import com.vellevex.project.bean.ProjectServiceTypeRsp
import com.vellevex.project.mvp.contract.ProjectMapContract

class ProjectMapPresenter : ProjectMapContract.Presenter() {
    fun loadServiceTypes() {
        val provider = lifecycleProvider
        val observable = model.fetchServiceTypes()
        subscribeWithLifecycle(observable, object : BaseSubscriber<ProjectServiceTypeRsp>(view, context, true) {
            override fun onNext(t: ProjectServiceTypeRsp) {
                view.onServiceTypeResult(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.onServiceTypeResult(null)
            }
        }, provider)
    }

    /**
     * A null list is dropped without telling the view, but an empty list is still forwarded, so
     * the view may receive an empty result.
     */
    override fun showResult(list: List<ProjectModel>?) {
       if (list != null) {
           view.onResult(list)
       }
    }

    /**
     * A response without an increment leaves the view unchanged.
     */
    fun loadIncrementData(req: ProjectMapReq) {
        val provider = lifecycleProvider
        val observable = model.fetchMapIncData(req)
        subscribeWithLifecycle(observable, object : BaseSubscriber<ProjectMapIncDataRsp>(view, context, true) {
            override fun onNext(t: ProjectMapIncDataRsp) {
                if (t.increment != null) {
                    view.onResult(t.increment)
                }
            }
        }, provider)
    }

    fun loadStoreIncrement(projectId: String) {
        val provider = lifecycleProvider
        val observable = model.fetchStoreIncData(projectId)
        // The store response is forwarded whole, without the null check that is applied to map
        // increments.
        subscribeWithLifecycle(observable, object : BaseSubscriber<ProjectStoreIncDataRsp>(view, context, false){
            override fun onNext(t: ProjectStoreIncDataRsp) {
                view.onStoreIncDataResult(t)
            }
        }, provider)
    }
}
