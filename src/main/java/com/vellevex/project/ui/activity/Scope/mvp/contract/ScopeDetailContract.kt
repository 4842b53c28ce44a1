/*
 * Defines the roles for the scope detail screen. The model fetches one ScopeDetailRsp by id, the
 * view shows it, and the presenter base links the two.
 */
package com.vellevex.project.ui.activity.Scope.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.ui.activity.Scope.bean.ScopeDetailRsp
import rx.Observable

interface ScopeDetailContract {

    interface Model : BaseModel {

        fun fetchScopeDetail(id: String): Observable<ScopeDetailRsp>
    }

    interface View : BaseView {

        /**
         * Nullable because the presenter passes null when the fetch fails.
         */
        fun showScopeDetail(detail: ScopeDetailRsp?)
    }

    abstract class Presenter : BasePresenter<View, ScopeDetailContract.Model>()

}
