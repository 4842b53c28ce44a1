/*
 * MVP contract for the system submit fragment. The model sends a ProjectPerformanceListReq and
 * returns an Observable of PerformanceSystemSubmitRsp, and the view gets that response, or null
 * after an error, together with the caller's refresh flag.
 */
package com.vellevex.project.ui.activity.NewPerformance.mvp

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.ui.activity.NewPerformance.bean.PerformanceSystemSubmitRsp
import com.vellevex.project.ui.activity.NewPerformance.bean.ProjectPerformanceListReq
import rx.Observable

class PerformanceSystemSubmitContract {
    interface Model : BaseModel {
        fun submitPerformance(req:ProjectPerformanceListReq): Observable<PerformanceSystemSubmitRsp>

    }
    interface View : BaseView {

        fun showSubmitResult(result:PerformanceSystemSubmitRsp?,refresh:Boolean)
    }

    abstract class Presenter : BasePresenter<View, Model>()
}
