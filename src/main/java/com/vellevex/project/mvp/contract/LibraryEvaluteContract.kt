/*
 * Submits a library evaluation: the presenter receives a LibraryEvaluteReq, the model posts it as
 * an rx Observable of SimpleBeanRsp, and the view gets that result, which may be null.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.LibraryEvaluteReq
import rx.Observable

interface LibraryEvaluteContract {

    interface Model : BaseModel {
        fun evaluateLibrary(request: LibraryEvaluteReq): Observable<SimpleBeanRsp>
    }

    interface View : BaseView {
        fun showEvaluateResult(rsp: SimpleBeanRsp?)
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun submitEvaluation(t: LibraryEvaluteReq)
    }
}
