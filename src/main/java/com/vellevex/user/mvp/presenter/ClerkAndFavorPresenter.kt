/*
 * Presenter that asks its model for clerk lists and passes each list to the view in onNext.
 * Subscriptions go through subscribeWithLifecycle with lifecycleProvider, and errors are left to
 * BaseSubscriber.
 */
package com.vellevex.user.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.user.bean.ClerkInfo
import com.vellevex.user.mvp.contract.ClerkAndFavorContract

class ClerkAndFavorPresenter : ClerkAndFavorContract.Presenter() {

    /**
     * Loads the clerks of one company. BaseSubscriber gets false as its third argument here, as it
     * does in getFavorList.
     */
    fun loadClerksByCompany(companyCode: String) {
        mModel.loadClerks(companyCode)
                .subscribeWithLifecycle(object : BaseSubscriber<List<ClerkInfo>>(mView, mContext, false) {
                    override fun onNext(t: List<ClerkInfo>) {
                        mView.showFavorClerks(t)
                    }
                }, lifecycleProvider)
    }

    fun getFavorList() {
        mModel.getFavorClerks()
                .subscribeWithLifecycle(object : BaseSubscriber<List<ClerkInfo>>(mView, mContext, false) {
                    override fun onNext(t: List<ClerkInfo>) {
                        mView.showClerks(t)
                    }
                }, lifecycleProvider)
    }
}
