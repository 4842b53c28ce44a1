/*
 * Sets the roles for the project review add screen: the model fetches pre-fill info by project id,
 * fetches an existing review by id and submits a review, while the view has one callback per call.
 * In each callback a null response means failure, because the presenter sends null on error.
 */
package com.vellevex.project.ui.activity.Oversee.mvp

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.ui.activity.Oversee.bean.ProjectReviewAddPreRsp
import com.vellevex.project.ui.activity.Oversee.bean.ProjectReviewDetailRsp
import rx.Observable

interface ProjectReviewAddContract {
    interface Model: BaseModel {
        /**
         * The body is the RootData type from the detail response, so data loaded by fetchDetail
         * can be edited and posted back in the same shape.
         */
        fun submit(req: ProjectReviewDetailRsp.RootData): Observable<SimpleBeanRsp>
        fun fetchDetail(id: String): Observable<ProjectReviewDetailRsp>
        fun fetchPreInfo(projectId: String): Observable<ProjectReviewAddPreRsp>
    }

    interface View: BaseView {
        fun showSubmitResult(rsp: SimpleBeanRsp?)
        fun showPreInfo(rsp: ProjectReviewAddPreRsp?)
        fun showDetail(rsp: ProjectReviewDetailRsp?)
    }

    abstract class Presenter: BasePresenter<View, Model>()
}
