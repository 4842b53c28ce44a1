/*
 * Loads the training header, history and list as three independent requests. Each passes needCache
 * back to the view together with its result. Every failure reaches the view as null with the same
 * needCache flag. Only loadTrainList lets the caller set the third BaseSubscriber argument, and
 * only it calls super.onError before reporting null.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.TrainHeaderRsp
import com.vellevex.project.bean.TrainHistoryListRsp
import com.vellevex.project.bean.TrainListReq
import com.vellevex.project.bean.TrainListRsp
import com.vellevex.project.mvp.contract.TrainContract

class TrainPresenter : TrainContract.Presenter() {

    override fun loadTrainHeader(userId: String, needCache: Boolean) {
        model.fetchTrainHeader(userId).subscribeWithLifecycle(object : BaseSubscriber<TrainHeaderRsp>(view, context, false) {
            // super.onError is called only where the indicator may show. Failures reach the view as null.
            override fun onError(t: Throwable) {
                view.showTrainHeader(null, needCache)
            }

            override fun onNext(t: TrainHeaderRsp) {
                view.showTrainHeader(t, needCache)
            }
        }, lifecycleProvider)
    }

    /**
     * As in loadTrainHeader, the error path skips the base error handling and only reports null.
     */
    override fun loadTrainHistory(userId: String, needCache: Boolean) {
        model.fetchTrainHistory(userId).subscribeWithLifecycle(object : BaseSubscriber<TrainHistoryListRsp>(view, context, false) {
            override fun onError(t: Throwable) {
                view.showTrainHistory(null, needCache)
            }

            override fun onNext(t: TrainHistoryListRsp) {
                view.showTrainHistory(t, needCache)
            }
        }, lifecycleProvider)
    }

    /**
     * showLoading becomes the third BaseSubscriber argument; the header and history loads always
     * pass false there.
     */
    override fun loadTrainList(req: TrainListReq, needCache: Boolean, showLoading: Boolean) {
        model.fetchTrainList(req).subscribeWithLifecycle(object : BaseSubscriber<TrainListRsp>(view, context, showLoading) {
            override fun onError(t: Throwable) {
                super.onError(t)
                view.showTrainList(null, needCache)
            }

            override fun onNext(t: TrainListRsp) {
                view.showTrainList(t, needCache)
            }
        }, lifecycleProvider)
    }
}
