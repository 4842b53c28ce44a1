/*
 * Splits the category screen into three roles. The presenter's loadCategories takes a path, the
 * model's loadCategories takes an id and returns an Observable list, and the view shows a list
 * that may be null.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.CategoryRsp
import rx.Observable

interface CategoryContract {
    interface Model : BaseModel {
        fun loadCategories(id: String):Observable<List<CategoryRsp>>
    }

    interface View : BaseView {
        fun showCategories(category: List<CategoryRsp>?)
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun loadCategories(path: String)
    }
}
