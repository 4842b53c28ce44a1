/*
 * Loads a single award by id for display. The detail arrives typed as NewAwardReq, the same type
 * the award edit presenter passes to saveAward.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.NewAwardReq
import com.vellevex.project.mvp.contract.DataCabinetDetailByAwardContract

class DataCabinetDetailByAwardPresenter : DataCabinetDetailByAwardContract.Presenter() {
    override fun loadAward(id: String) {
        // Errors are handled only by the base subscriber, and showAwardDetail runs only for a
        // delivered value.
        mModel.loadAwardDetail(id).subscribeWithLifecycle(
                object : BaseSubscriber<NewAwardReq>(mView, mContext, true) {
                    override fun onNext(t: NewAwardReq) {
                        mView.showAwardDetail(t)
                    }
                }, mLifecycleProvider)
    }
}
