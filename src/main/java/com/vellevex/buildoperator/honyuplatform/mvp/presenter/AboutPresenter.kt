package com.vellevex.buildoperator.honyuplatform.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.buildoperator.honyuplatform.bean.HistoryVersionRsp
import com.vellevex.buildoperator.honyuplatform.bean.UpdateAppReq
import com.vellevex.buildoperator.honyuplatform.bean.UpdateAppRsp
import com.vellevex.buildoperator.honyuplatform.mvp.contract.AboutContract

class AboutPresenter : AboutContract.Presenter() {

    /**
     * 更新历史页面地址, kept once loaded so the page opens again without a request.
     */
    var dataValue: String? = null

    /**
     * isConfirm is true when the user asked for the check: only then is the loading dialog shown.
     */
    fun checkUpdate(req: UpdateAppReq, isConfirm: Boolean) {
        model.checkUpdate(req)
                .subscribeWithLifecycle(object : BaseSubscriber<UpdateAppRsp>(view, mContext, isConfirm) {
                    override fun onNext(t: UpdateAppRsp) {
                        view.showUpdateApp(t, isConfirm)
                    }
                }, lifecycleProvider)
    }

    fun loadHistoryVersion() {
        model.getHistoryVersions()
                .subscribeWithLifecycle(object : BaseSubscriber<HistoryVersionRsp>(view, mContext, true) {
                    override fun onNext(t: HistoryVersionRsp) {
                        dataValue = t.data?.firstOrNull()?.dataValue
                        view.showHistoryVersions(t)
                    }
                }, lifecycleProvider)
    }
}
