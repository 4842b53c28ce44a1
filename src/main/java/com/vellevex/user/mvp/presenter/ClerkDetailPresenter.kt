/*
 * Presenter for a single clerk: it loads the clerk's detail into the view and sends state changes.
 * On success it reports a message, and on failure it switches the view to its empty state.
 */
package com.vellevex.user.mvp.presenter

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.user.bean.ClerkDetailInfo
import com.vellevex.user.mvp.contract.ClerkInfoContract

class ClerkDetailPresenter : ClerkInfoContract.Presenter() {

    fun loadClerkDetail(userId: String) {
        mModel.getClerkDetail(userId)
            .subscribeWithLifecycle(object : BaseSubscriber<ClerkDetailInfo>(mView, mContext, true) {
                override fun onNext(t: ClerkDetailInfo) {
                    mView.showClerkDetail(t)
                }
            }, lifecycleProvider)
    }

    fun changeClerkState(userId: String, state: String) {
        mModel.updateClerkInfo(userId, state)
            .subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(mView, mContext, true) {
                override fun onNext(t: SimpleBeanRsp) {
                    // The message is data when the server returns it as a String. Otherwise, for
                    // example when data is null or a number, the requested state itself is shown.
                    mView.showMessage(t.data as? String ?: state)
                }

                override fun onError(e: Throwable) {
                    // Base error handling runs first, then the view is switched to its empty
                    // state.
                    super.onError(e)
                    mView.showEmpty()
                }
            }, lifecycleProvider)
    }
}
