/*
 * Covers the completion inspection detail roles. The presenter loads by project id, the model
 * returns one CompletionInspectionRsp as an Observable, and the view shows it; the completed edit
 * contract saves this same type.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.CompletionInspectionRsp
import rx.Observable

interface DataCabinetDetailByCompletedContract {
    interface Model : BaseModel {
        fun loadCompletedDetail(id: String):Observable<CompletionInspectionRsp>
    }

    interface View : BaseView {
        fun showCompletedDetail(detail: CompletionInspectionRsp?)
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun loadCompletedInspection(projectId: String)
    }
}
