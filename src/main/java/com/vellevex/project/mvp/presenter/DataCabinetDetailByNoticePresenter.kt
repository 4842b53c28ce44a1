/*
 * Loads a project's acceptance notice, which the model serves as loadNoticeDetail returning
 * AcceptanceRsp, and shows it in the view.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.AcceptanceRsp
import com.vellevex.project.mvp.contract.DataCabinetDetailByNoticeContract

class DataCabinetDetailByNoticePresenter : DataCabinetDetailByNoticeContract.Presenter() {
    override fun loadAcceptanceNotice(projectId: String) {
        // There is no onError override, so a failure reaches only the base subscriber's default
        // handling and the view is not called.
        mModel.loadNoticeDetail(projectId).subscribeWithLifecycle(
                object : BaseSubscriber<AcceptanceRsp>(mView, mContext, true) {
                    override fun onNext(t: AcceptanceRsp) {
                        mView.showNoticeDetail(t)
                    }
                }, mLifecycleProvider)
    }
}
