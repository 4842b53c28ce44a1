/*
 * Loads a work list and acts on single entries: the Model fetches the list by request and deletes
 * one entry by id, each as an Observable. The View shows either the list or a result for one
 * entry.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.ProjectWorkListReq
import com.vellevex.project.bean.ProjectWorkListRsp
import rx.Observable

interface ProjectWorkContract {
    interface Model : BaseModel {
        fun fetchWorkList(req: ProjectWorkListReq): Observable<ProjectWorkListRsp>

        fun deleteWork(workId: String): Observable<SimpleBeanRsp>
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun loadWorkStatus(id: String, opt: Int)
        abstract fun loadWorkList(projectProgressListReq: ProjectWorkListReq)
    }

    interface View : BaseView {
        /** Under the names the presenter calls them by. */
        fun showWorkStatus(rsp: SimpleBeanRsp, position: Int) = showWorkResult(rsp, position)
        fun showWorkList(workList: ProjectWorkListRsp?)

        fun showWorkResult(rsp: SimpleBeanRsp, position: Int)
    }
}
