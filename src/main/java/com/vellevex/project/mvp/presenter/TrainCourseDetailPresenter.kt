/*
 * Loads one training course's detail by id and shows it, or shows null if the request fails.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.TrainCourseDetailRsp
import com.vellevex.project.mvp.contract.TrainCourseDetailContract

class TrainCourseDetailPresenter : TrainCourseDetailContract.Presenter() {

    override fun loadCourseDetail(id: String) {
        model.fetchCourseDetail(id).subscribeWithLifecycle(object : BaseSubscriber<TrainCourseDetailRsp>(view, context, false) {
            override fun onNext(t: TrainCourseDetailRsp) {
                view.showCourseDetail(t)
            }

            // super.onError is not called, so the base class's error handling is skipped for this
            // request and the view receives null instead.
            override fun onError(t: Throwable) {
                view.showCourseDetail(null)
            }

        }, lifecycleProvider)
    }
}
