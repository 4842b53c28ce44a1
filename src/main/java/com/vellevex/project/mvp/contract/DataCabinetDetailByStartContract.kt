/*
 * Carries the start detail roles. The presenter's loadEngineeringConstruction takes a project id,
 * the model's loadStartDetail returns one EngineeringConstructionRsp as an Observable, and the
 * view shows it or null.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.EngineeringConstructionRsp
import rx.Observable

interface DataCabinetDetailByStartContract {
    interface Model : BaseModel {
        fun loadStartDetail(id: String):Observable<EngineeringConstructionRsp>
    }

    interface View : BaseView {
        fun showStartDetail(detail: EngineeringConstructionRsp?)
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun loadEngineeringConstruction(projectId:String)
    }
}
