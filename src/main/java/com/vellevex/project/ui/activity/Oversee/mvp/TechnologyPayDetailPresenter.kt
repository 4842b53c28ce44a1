/*
 * Loads one technology payment detail and hands it to the view. The subscription is tied to
 * lifecycleProvider, and no state is kept between calls.
 */
package com.vellevex.project.ui.activity.Oversee.mvp

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.ui.activity.Oversee.bean.TechnologyPayDetailRsp

class TechnologyPayDetailPresenter : TechnologyPayDetailContract.Presenter() {
    fun loadDetail(id: String, type: String) {
        model.loadDetail(id, type).subscribeWithLifecycle(object : BaseSubscriber<TechnologyPayDetailRsp>(
                view, context
        ) {
            override fun onNext(t: TechnologyPayDetailRsp) {
                view.showDetail(t)
            }

            // The base handler deals with the error first, then showDetail(null) lets the view
            // leave its detail state empty.
            override fun onError(e: Throwable) {
                super.onError(e)
                view.showDetail(null)
            }
        }, lifecycleProvider)
    }
}
