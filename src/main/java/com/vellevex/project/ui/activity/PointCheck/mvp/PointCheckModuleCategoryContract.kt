/*
 * Contract for the module category screen: the Model fetches the categories for an id as an
 * Observable, and the View receives them, possibly as null.
 */
package com.vellevex.project.ui.activity.PointCheck.mvp

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckModuleCategoryRsp
import rx.Observable

interface PointCheckModuleCategoryContract {
    interface View : BaseView {
        /** Under the names the presenter calls them by. */
        fun showModuleCategories(rsp: PointCheckModuleCategoryRsp?) = onModuleCategoryLoaded(rsp)
        /**
         * The only View method an implementer must write; showModuleCategories forwards to it with
         * the same argument, including null.
         */
        fun onModuleCategoryLoaded(rsp: PointCheckModuleCategoryRsp?)
    }

    interface Model : BaseModel {
        /**
         * categoryId is non-null at the type level; the call returns the Observable for the View
         * to receive.
         */
        fun getModuleCategory(categoryId: String): Observable<PointCheckModuleCategoryRsp>
    }

    abstract class Presenter : BasePresenter<View, Model>()
}
