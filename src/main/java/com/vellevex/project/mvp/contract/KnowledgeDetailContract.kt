/*
 * Pairs an expiry lookup by id with a content update by id for a knowledge detail. Both model
 * calls return rx Observables, and the view has one callback for each result.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.KnowledgeFileExpiredRsp
import rx.Observable

interface KnowledgeDetailContract {

    interface Model : BaseModel {
        fun getKnowledgeFileExpired(id: String): Observable<KnowledgeFileExpiredRsp>
        fun updateKnowledgeDetail(id: String, content: String): Observable<SimpleBeanRsp>
    }

    interface View : BaseView {
        /** Under the names the presenter calls them by. */
        fun showUpdateKnowledgeDetailResult(rsp: SimpleBeanRsp?) = showUpdateResult(rsp)
        fun showKnowledgeFileExpired(rsp: KnowledgeFileExpiredRsp?)
        fun showUpdateResult(rsp: SimpleBeanRsp?)
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun submitPhone(id:String,phone:String)
        abstract fun loadFileExpired(id: String)
    }
}
