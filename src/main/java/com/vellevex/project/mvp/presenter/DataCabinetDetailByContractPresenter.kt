/*
 * Loads a project's contract detail through the model and hands the ContractRsp unchanged to the
 * view.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.ContractRsp
import com.vellevex.project.mvp.contract.DataCabinetDetailByContractContract

class DataCabinetDetailByContractPresenter : DataCabinetDetailByContractContract.Presenter() {

    override fun loadContract(projectId: String) {
        // Only success is handled here. A failed request is left to the base subscriber, and
        // showContractDetail is skipped.
        mModel.loadContractDetail(projectId).subscribeWithLifecycle(
                object : BaseSubscriber<ContractRsp>(mView, mContext, true) {
                    override fun onNext(t: ContractRsp) {
                        mView.showContractDetail(t)
                    }
                }, mLifecycleProvider)
    }
}
