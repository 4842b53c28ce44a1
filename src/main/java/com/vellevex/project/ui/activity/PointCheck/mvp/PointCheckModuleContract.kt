/*
 * Defines the contract for the module screen: the model fetches modules for a category and submits
 * a list of results, and the view receives each response through a nullable parameter, so a
 * presenter can report failure as null. Presenter binds BasePresenter to this View and Model.
 */
package com.vellevex.project.ui.activity.PointCheck.mvp

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckModuleRsp
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckSubmitModuleReq
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckSubmitModuleRsp
import rx.Observable

interface PointCheckModuleContract {

    interface Model : BaseModel {

        fun getModulesByCategory(categoryId: String): Observable<PointCheckModuleRsp>

        fun submitModules(req: List<PointCheckSubmitModuleReq>): Observable<PointCheckSubmitModuleRsp>
    }

    interface View : BaseView {
        fun showModules(rsp: PointCheckModuleRsp?)
        fun showSubmitResult(rsp: PointCheckSubmitModuleRsp?)
    }

    abstract class Presenter : BasePresenter<PointCheckModuleContract.View, PointCheckModuleContract.Model>()
}
