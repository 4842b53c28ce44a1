/*
 * Loads a roster list from the given url through the model and shows it. The view gets a call on
 * both success and failure, with null on failure.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.RosterListReq
import com.vellevex.project.bean.RosterListRsp
import com.vellevex.project.mvp.contract.RosterChoiceContract

class RosterChoicePresenter : RosterChoiceContract.Presenter() {

    override fun loadRosterList(url: String, req: RosterListReq) {
        model.getRosterList(url, req)
            .subscribeWithLifecycle(object : BaseSubscriber<RosterListRsp>(view, context, false) {
                override fun onNext(t: RosterListRsp) {
                    view.showRosterList(t)
                }

                // super.onError runs first so the base class keeps its error handling; the null
                // that follows tells the view the load failed.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    view.showRosterList(null)
                }
            }, lifecycleProvider)
    }
}
