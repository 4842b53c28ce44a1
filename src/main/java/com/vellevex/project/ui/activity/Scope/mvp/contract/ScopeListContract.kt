/*
 * Defines the roles for the scope list screen. The model fetches two platform lists and one page
 * of scope items, and each fetch has a matching view method. Every view method takes a nullable
 * response, which the presenter sets to null on failure.
 */
package com.vellevex.project.ui.activity.Scope.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.ui.activity.Scope.bean.ScopeListReq
import com.vellevex.project.ui.activity.Scope.bean.ScopeListRsp
import com.vellevex.project.ui.activity.Scope.bean.ScopePlatformRsp
import rx.Observable

interface ScopeListContract {

    interface Model : BaseModel {

        fun fetchPlatforms(): Observable<ScopePlatformRsp>

        fun fetchAllPlatforms(): Observable<ScopePlatformRsp>

        fun fetchScopeList(req: ScopeListReq): Observable<ScopeListRsp>
    }

    interface View : BaseView {

        fun showPlatforms(rsp: ScopePlatformRsp?)

        fun showAllPlatforms(rsp: ScopePlatformRsp?)

        /**
         * append tells the view whether this page extends the current list or replaces it.
         */
        fun showScopeList(rsp: ScopeListRsp?, append: Boolean)
    }

    abstract class Presenter : BasePresenter<View, Model>()

}
