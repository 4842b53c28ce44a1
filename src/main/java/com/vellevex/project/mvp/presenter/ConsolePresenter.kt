/*
 * Drives the console screen with two independent loads, one for the function list and one for the
 * pending total. The two calls share no state, so they can run in any order.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.ConsoleFunctionRsp
import com.vellevex.project.bean.NeedDealTotalRsp
import com.vellevex.project.mvp.contract.ConsoleContract

class ConsolePresenter : ConsoleContract.Presenter() {
    override fun loadConsoleFunctions() {
        mModel.getConsoleFunctions().subscribeWithLifecycle(object : BaseSubscriber<ConsoleFunctionRsp>(mView, mContext, false) {
            override fun onNext(t: ConsoleFunctionRsp) {
                mView.showConsoleFunctions(t)
            }

            // Does not call super, so the base subscriber's own error handling is skipped here.
            // Instead the view gets null and must treat that as the failed state.
            override fun onError(e: Throwable) {
                mView.showConsoleFunctions(null)
            }
        }, mLifecycleProvider)
    }

    /**
     * Passes a fourth constructor argument that the function-list load does not. Errors use the
     * default base handling, and the view gets no callback for them.
     */
    override fun loadNeedDealTotal() {
        mModel.getNeedDealTotal().subscribeWithLifecycle(object : BaseSubscriber<NeedDealTotalRsp>(mView, mContext, false, false) {
            override fun onNext(t: NeedDealTotalRsp) {
                mView.showNeedDealTotal(t)
            }
        }, mLifecycleProvider)
    }


}
