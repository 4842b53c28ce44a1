/*
 * A contract for company search. The Presenter's searchCompany takes a name, the Model returns
 * matches for a keyword as an Observable list, and the View shows the list.
 */
package com.vellevex.user.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.user.bean.SimpleCompanyRsp
import rx.Observable

interface SearchCompanyContract {

    interface Model : BaseModel {
        /**
         * The keyword is sent as typed, and results come back as a list.
         */
        fun searchCompany(keyword: String): Observable<List<SimpleCompanyRsp>>
    }

    interface View : BaseView {
        /**
         * The View accepts a null list, although the Model declares a non-null one.
         */
        fun showCompanies(companies: List<SimpleCompanyRsp>?)
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun searchCompany(name: String)
    }
}
