/*
 * Checks for a newer app version through the model and passes the UpdateAppRsp to the view's
 * showUpdateApp.
 */
package com.vellevex.buildoperator.honyuplatform.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.buildoperator.honyuplatform.bean.UpdateAppReq
import com.vellevex.buildoperator.honyuplatform.bean.UpdateAppRsp
import com.vellevex.buildoperator.honyuplatform.mvp.contract.HomePageContract

class HomePagePresenter : HomePageContract.Presenter() {

    /**
     * 检查更新: runs quietly on the home page, with no loading dialog.
     */
    fun checkUpdate(req: UpdateAppReq) {
        // Only onNext is overridden, so a failed check is left to BaseSubscriber and showUpdateApp
        // is then not called.
        model.checkUpdate(req)
                .subscribeWithLifecycle(object : BaseSubscriber<UpdateAppRsp>(view, mContext, false) {
                    override fun onNext(t: UpdateAppRsp) {
                        view.showUpdateApp(t)
                    }
                }, lifecycleProvider)
    }
}
