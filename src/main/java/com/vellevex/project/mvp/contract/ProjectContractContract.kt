/*
 * Loads a contract and saves a payment explanation: each Model call returns an Observable, and the
 * Presenter's two methods take the same argument types as the fetch and the save. The View shows
 * either the contract or the save result.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.ProjectContractRsp
import com.vellevex.project.bean.ProjectSavePayExplainReq
import rx.Observable

interface ProjectContractContract {
    interface Model : BaseModel {
        fun fetchContract(projectId: String): Observable<ProjectContractRsp>

        fun savePayExplain(req:ProjectSavePayExplainReq): Observable<SimpleBeanRsp>
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun loadContract(projectId: String)
        abstract fun saveContractPayExplain(req: ProjectSavePayExplainReq)
    }

    interface View : BaseView {
        /** Under the names the presenter calls them by. */
        fun showSavePayExplainResult(rsp: SimpleBeanRsp?) = showSaveResult(rsp)
        /**
         * The contract parameter is nullable, so the implementer must handle a null contract here.
         */
        fun showContract(rsp: ProjectContractRsp?)

        fun showSaveResult(rsp: SimpleBeanRsp?)
    }
}
