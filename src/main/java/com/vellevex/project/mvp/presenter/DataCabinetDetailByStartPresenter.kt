/*
 * Loads a project's start detail, typed EngineeringConstructionRsp, and hands it to the view.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.EngineeringConstructionRsp
import com.vellevex.project.mvp.contract.DataCabinetDetailByStartContract

class DataCabinetDetailByStartPresenter:DataCabinetDetailByStartContract.Presenter() {
    override fun loadEngineeringConstruction(projectId:String) {
        // The model's loadStartDetail result goes straight to showStartDetail. Failures are left
        // to the base subscriber's default onError.
        mModel.loadStartDetail(projectId).subscribeWithLifecycle(
                object :BaseSubscriber<EngineeringConstructionRsp>(mView,mContext,true) {
                    override fun onNext(t: EngineeringConstructionRsp) {
                        mView.showStartDetail(t)
                    }
                },mLifecycleProvider
        )
    }
}
