/*
 * Presenter that loads a user's basic info by phone. It caches the last successful result in
 * basicInfo and hands that result, or null on failure, to the view.
 */
package com.vellevex.user.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.user.bean.MyInfoBasicRsp
import com.vellevex.user.mvp.contract.MyInfoBasicContract

class MyInfoBasicPresenter : MyInfoBasicContract.Presenter() {

    var basicInfo : MyInfoBasicRsp? = null

    fun loadBasicInfo(phone: String,refresh : Boolean) {
        mModel.getBasicInfo(phone)
                .subscribeWithLifecycle(object : BaseSubscriber<MyInfoBasicRsp>(mView, mContext, !refresh) {
                    override fun onNext(t: MyInfoBasicRsp) {
                        basicInfo = t
                        mView.showBasicInfo(t,refresh)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // basicInfo is left unchanged on failure, so it still holds the last
                        // successful result.
                        mView.showBasicInfo(null, refresh)
                    }
                }, lifecycleProvider)
    }

}
