/*
 * Fetches the avatar path for a login name through the model and passes the MyHeaderPathRsp to the
 * view's showHeaderPath.
 */
package com.vellevex.buildoperator.honyuplatform.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.buildoperator.honyuplatform.bean.MyHeaderPathRsp
import com.vellevex.buildoperator.honyuplatform.mvp.contract.MyFragmentContract

class MyFragmentPresenter : MyFragmentContract.Presenter() {

    /**
     * 头像: loaded each time the tab shows, without a loading dialog.
     */
    fun loadHeaderPath(loginName: String) {
        // Nothing is cached, so each call issues a new model request, and only onNext reaches the
        // view.
        model.getHeaderPath(loginName)
                .subscribeWithLifecycle(object : BaseSubscriber<MyHeaderPathRsp>(view, mContext, false) {
                    override fun onNext(t: MyHeaderPathRsp) {
                        view.showHeaderPath(t)
                    }
                }, lifecycleProvider)
    }
}
