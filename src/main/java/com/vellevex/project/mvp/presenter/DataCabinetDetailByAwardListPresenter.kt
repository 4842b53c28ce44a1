/*
 * Fetches the list of awards for a project and passes it unchanged to the view.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.AwardRsp
import com.vellevex.project.mvp.contract.DataCabinetDetailByAwardListContract

class DataCabinetDetailByAwardListPresenter : DataCabinetDetailByAwardListContract.Presenter() {
    override fun loadAwardList(projectId: String) {
        // There is no onError override, so a failed load is left to the base subscriber and
        // showAwardList is not called.
        mModel.loadAwardList(projectId).subscribeWithLifecycle(
                object : BaseSubscriber<List<AwardRsp>>(mView, mContext, true) {
                    override fun onNext(t: List<AwardRsp>) {
                        mView.showAwardList(t)
                    }
                }, mLifecycleProvider)
    }
}
