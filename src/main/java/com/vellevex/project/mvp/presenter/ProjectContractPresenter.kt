/*
 * Fetches a project's contract and saves a payment explanation, and routes each result to the
 * view. Both subscribers run BaseSubscriber's error handling first and then call the view with
 * null, so the view is called on failure as well as on success.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.ProjectContractRsp
import com.vellevex.project.bean.ProjectSavePayExplainReq
import com.vellevex.project.mvp.contract.ProjectContractContract

class ProjectContractPresenter : ProjectContractContract.Presenter() {
    override fun loadContract(projectId: String) {
        val subscriber = object : BaseSubscriber<ProjectContractRsp>(view, context, true) {
            override fun onNext(t: ProjectContractRsp) {
                view.showContract(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showContract(null)
            }

        }
        model.fetchContract(projectId).subscribeWithLifecycle(subscriber, lifecycleProvider)
    }

    /**
     * Saving does not reload the contract here; a fresh copy needs another loadContract call.
     */
    override fun saveContractPayExplain(req: ProjectSavePayExplainReq) {
        val subscriber = object : BaseSubscriber<SimpleBeanRsp>(view, context,true) {
            override fun onNext(t: SimpleBeanRsp) {
                view.showSavePayExplainResult(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showSavePayExplainResult(null)
            }
        }
        model.savePayExplain(req).subscribeWithLifecycle(subscriber, lifecycleProvider)
    }

}
