/*
 * Carries a personal training statistics request from loadPersonalStatistics to the Model, which
 * returns an RxJava Observable of the response; the View receives that response, which may be
 * null, through showStatisticsPersonal.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.TrainStatisticsPersonalReq
import com.vellevex.project.bean.TrainStatisticsPersonalRsp
import rx.Observable

interface TrainStatisticsPersonalContract {
    interface Model : BaseModel {
        fun fetchStatisticsPersonal(req:TrainStatisticsPersonalReq):Observable<TrainStatisticsPersonalRsp>
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun loadPersonalStatistics(req: TrainStatisticsPersonalReq)
    }

    interface View : BaseView {
        fun showStatisticsPersonal(data: TrainStatisticsPersonalRsp?)
    }
}
