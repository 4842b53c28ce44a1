/*
 * Covers the award detail roles. The model loads one award by id as a NewAwardReq, the same type
 * the award edit contract saves, and the view shows it or null.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.NewAwardReq
import rx.Observable

interface DataCabinetDetailByAwardContract {
    interface Model : BaseModel {
        fun loadAwardDetail(id: String):Observable<NewAwardReq>
    }

    interface View : BaseView {
        fun showAwardDetail(detail: NewAwardReq?)
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun loadAward(id: String)
    }
}
