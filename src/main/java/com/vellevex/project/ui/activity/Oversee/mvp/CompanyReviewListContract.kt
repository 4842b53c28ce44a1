/*
 * Sets the roles for the company review list screen: the model fetches a list by year as an
 * Observable, the view takes the response with an isLoadMore flag, and the presenter binds the
 * two.
 */
package com.vellevex.project.ui.activity.Oversee.mvp

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.ui.activity.Oversee.bean.CompanyReviewListRsp
import rx.Observable

interface CompanyReviewListContract {

    interface Model: BaseModel {
        fun fetchList(year: String): Observable<CompanyReviewListRsp>
    }

    interface View: BaseView {
        /**
         * The response is nullable because the presenter sends null here after a failed fetch.
         */
        fun showList(rsp: CompanyReviewListRsp?, isLoadMore: Boolean)
    }

    abstract class Presenter: BasePresenter<View, Model>()
}
