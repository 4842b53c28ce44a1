/*
 * Shapes the acceptance notice detail roles. The presenter takes a project id, the model loads one
 * AcceptanceRsp by id as an Observable, and the view shows it; the notice edit contract saves this
 * type.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.AcceptanceRsp
import rx.Observable

interface DataCabinetDetailByNoticeContract {
    interface Model : BaseModel {
        fun loadNoticeDetail(id: String):Observable<AcceptanceRsp>
    }

    interface View : BaseView {
        fun showNoticeDetail(detail: AcceptanceRsp?)
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun loadAcceptanceNotice(projectId: String)
    }
}
