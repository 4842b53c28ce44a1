/*
 * Requests personal training statistics for the given request and shows the response, or shows
 * null when the request fails.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.TrainStatisticsPersonalReq
import com.vellevex.project.bean.TrainStatisticsPersonalRsp
import com.vellevex.project.mvp.contract.TrainStatisticsPersonalContract

class TrainStatisticsPersonalPresenter : TrainStatisticsPersonalContract.Presenter() {

    override fun loadPersonalStatistics(req: TrainStatisticsPersonalReq) {
        model.fetchStatisticsPersonal(req).subscribeWithLifecycle(object : BaseSubscriber<TrainStatisticsPersonalRsp>(view, context, false) {
            override fun onNext(t: TrainStatisticsPersonalRsp) {
                view.showStatisticsPersonal(t)
            }

            // super.onError is not called, so the base class's error handling does not run here
            // and the view gets only the null.
            override fun onError(t: Throwable) {
                view.showStatisticsPersonal(null)
            }

        }, lifecycleProvider)
    }
}
