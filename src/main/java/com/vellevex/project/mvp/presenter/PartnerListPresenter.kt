/*
 * Loads a project's partner list and deletes a single partner through the model, and forwards each
 * successful result to the view. Neither request overrides onError, so on failure the view gets no
 * callback and only the error handling inside BaseSubscriber runs.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.PartnerRsp
import com.vellevex.project.mvp.contract.PartnerListContract

class PartnerListPresenter : PartnerListContract.Presenter() {
    override fun loadPartnerList(projectId: String) {
        val subscriber = object : BaseSubscriber<List<PartnerRsp>>(view, context, true) {
            override fun onNext(t: List<PartnerRsp>) {
                view.showPartnerList(t)
            }
        }
        model.getPartnerList(projectId).subscribeWithLifecycle(subscriber, lifecycleProvider)
    }

    override fun deletePartner(id: String) {
        val subscriber = object : BaseSubscriber<SimpleBeanRsp>(view, context, true) {
            override fun onNext(t: SimpleBeanRsp) {
                view.showDeletePartnerResult(t)
            }
        }
        // The id here identifies the partner, not the project, and the partner list is not
        // reloaded here after a delete.
        model.deletePartner(id).subscribeWithLifecycle(subscriber, lifecycleProvider)
    }
}
