/*
 * Loads the simple unit list for a project and submits a new partner, each through the model. Only
 * onNext is overridden, so on success the view gets the list or the submit response. A failure
 * ends in BaseSubscriber's onError with no view callback from this class.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.PartnerReq
import com.vellevex.project.bean.SimpleUnitRsp
import com.vellevex.project.mvp.contract.NewPartnerContract

class NewPartnerPresenter : NewPartnerContract.Presenter(){
    override fun loadPartners(projectId: String) {
        model.getSimpleUnitList(projectId).subscribeWithLifecycle(
                object : BaseSubscriber<List<SimpleUnitRsp>>(view, context,true) {
                    // The list is handed over as received, and an empty list still reaches the
                    // view.
                    override fun onNext(t: List<SimpleUnitRsp>) {
                        view.showSimpleUnitList(t)
                    }

                },lifecycleProvider)
    }

    override fun addPartner(person:PartnerReq) {
        model.submitPartner(person).subscribeWithLifecycle(
                object : BaseSubscriber<SimpleBeanRsp>(view, context,true) {
                    override fun onNext(t: SimpleBeanRsp) {
                        view.showSubmitPartnerResult(t)
                    }

                },lifecycleProvider)
    }
}
