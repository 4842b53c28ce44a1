/*
 * Declares the MVP contract for the project review list, which loads a page of reviews and deletes
 * one by id. Each call returns an Observable on the model side and a matching view callback, which
 * the presenter calls with null when the request fails.
 */
package com.vellevex.project.ui.activity.Oversee.mvp

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.ui.activity.Oversee.bean.ProjectReviewListReq
import com.vellevex.project.ui.activity.Oversee.bean.ProjectReviewListRsp
import rx.Observable

interface ProjectReviewListContract {
    interface View : BaseView {
        /**
         * The refresh flag is passed back unchanged from the presenter call, so the view can tell
         * a first or pulled-down load apart from a later page.
         */
        fun showList(rsp: ProjectReviewListRsp?, refresh: Boolean)
        fun showDeleteResult(rsp: SimpleBeanRsp?)
    }

    interface Model : BaseModel {
        fun loadList(req: ProjectReviewListReq): Observable<ProjectReviewListRsp>
        fun deleteReview(id: String): Observable<SimpleBeanRsp>
    }

    abstract class Presenter : BasePresenter<View, Model>()
}
