/*
 * Loads the completion inspection record for a project and shows it. The CompletionInspectionRsp
 * type here is also what the completed edit presenter sends when saving.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.CompletionInspectionRsp
import com.vellevex.project.mvp.contract.DataCabinetDetailByCompletedContract

class DataCabinetDetailByCompletedPresenter : DataCabinetDetailByCompletedContract.Presenter() {

    override fun loadCompletedInspection(projectId: String) {
        // There is no onError override, so failures reach only the base subscriber's handling and
        // the view is not called.
        mModel.loadCompletedDetail(projectId).subscribeWithLifecycle(
                object : BaseSubscriber<CompletionInspectionRsp>(mView, mContext, true) {
                    override fun onNext(t: CompletionInspectionRsp) {
                        mView.showCompletedDetail(t)
                    }
                }, mLifecycleProvider)
    }
}
