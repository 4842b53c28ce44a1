/*
 * Reads one roster by id for editing and saves an edited roster back through the model. The loaded
 * record has the same RosterEditReq type that saveRoster sends, so the view can pass the shown
 * object straight back.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.RosterEditReq
import com.vellevex.project.mvp.contract.RosterEditContract

class RosterEditPresenter : RosterEditContract.Presenter() {

    override fun loadRosterEdit(id: String) {
        model.getRoster(id)
            .subscribeWithLifecycle(object : BaseSubscriber<RosterEditReq>(view, context, false) {
                override fun onNext(t: RosterEditReq) {
                    view.showRosterEdit(t)
                }

                // After the base error handling the view gets null and must accept it.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    view.showRosterEdit(null)
                }
            }, lifecycleProvider)
    }

    /**
     * Only onNext reports back here, so on failure the view gets no showSaveResult call.
     */
    override fun saveRoster(req: RosterEditReq) {
        model.saveRoster(req)
            .subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(view, context, true) {
                override fun onNext(t: SimpleBeanRsp) {
                    view.showSaveResult(t)
                }
            }, lifecycleProvider)
    }
}
