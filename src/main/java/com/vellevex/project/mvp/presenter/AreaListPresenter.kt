/*
 * Loads a project's areas and passes the list to view.showAreas, with true as BaseSubscriber's
 * third argument. Without an onError override, a failure only runs BaseSubscriber's own handling.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.AreaRsp
import com.vellevex.project.mvp.contract.AreaListContract

class AreaListPresenter : AreaListContract.Presenter() {

    fun loadAreas(projectId: String) {
        model.loadAreas(projectId)
            .subscribeWithLifecycle(object : BaseSubscriber<List<AreaRsp>>(view, context, true) {
                override fun onNext(t: List<AreaRsp>) {
                    view.showAreas(t)
                }
            }, lifecycleProvider)
    }

}
