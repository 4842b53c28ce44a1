/*
 * Sets the roles for the company review detail screen: the model returns the detail as an RxJava
 * Observable, the view takes the response plus an isLoadMore flag, and the abstract presenter ties
 * both through BasePresenter.
 */
package com.vellevex.project.ui.activity.Oversee.mvp

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.ui.activity.Oversee.bean.CompanyReviewDetailReq
import com.vellevex.project.ui.activity.Oversee.bean.CompanyReviewDetailRsp
import rx.Observable

interface CompanyReviewDetailContract {
    interface Model: BaseModel {
        fun fetchDetail(req: CompanyReviewDetailReq): Observable<CompanyReviewDetailRsp>
    }

    interface View: BaseView {
        /**
         * The response is nullable because the presenter passes null here when the fetch fails.
         */
        fun showDetail(rsp: CompanyReviewDetailRsp?, isLoadMore: Boolean)
    }

    abstract class Presenter: BasePresenter<View, Model>()
}
