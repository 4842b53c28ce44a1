/*
 * Fetches approval types from the model and passes the response to onApprovalTypesResult. There is
 * no onError override, so this code sends the view nothing when the load fails.
 */
package com.vellevex.project.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.ApprovalTypeRsp
import com.vellevex.project.mvp.contract.ApprovalQuerysContract

class ApprovalQuerysPresenter : ApprovalQuerysContract.Presenter() {
    fun loadApprovalTypes() {
        val provider = lifecycleProvider
        val observable = model.getApprovalTypes()
        subscribeWithLifecycle(observable,object: BaseSubscriber<ApprovalTypeRsp>(view,context,false){
            override fun onNext(t: ApprovalTypeRsp) {
                view.onApprovalTypesResult(t)
            }
        },provider)
    }
}
