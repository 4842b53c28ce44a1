/*
 * Presenter for password flows: resetting, editing and sending a verification message each pass
 * one request object to the model and hand the server's SimpleBeanRsp to the view. The presenter
 * keeps no state between these calls, so any ordering, such as sending a message before a reset,
 * is up to the view.
 */
package com.vellevex.user.mvp.presenter

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.user.bean.EditPasswordReq
import com.vellevex.user.bean.ModifyPasswordReq
import com.vellevex.user.bean.SendMessageReq
import com.vellevex.user.mvp.contract.ForgetPwdContract

class ForgetPwdPresenter : ForgetPwdContract.Presenter() {

    //重置密码
    fun resetPassword(modifyPasswordReq: ModifyPasswordReq) {
        // The response is forwarded unchecked, so judging success from SimpleBeanRsp is left to
        // the view.
        mModel.modifyPassword(modifyPasswordReq)
                .subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(mView, mContext, true) {
                    override fun onNext(t: SimpleBeanRsp) {
                        mView.onPasswordModified(t)
                    }
                }, lifecycleProvider)
    }


    /**
     * Editing and resetting report through the same view callback, so onPasswordModified must
     * handle both.
     */
    fun editPassword(editPasswordReq: EditPasswordReq) {
        mModel.editPassword(editPasswordReq)
            .subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(mView, mContext, true) {
                override fun onNext(t: SimpleBeanRsp) {
                    mView.onPasswordModified(t)
                }
            }, lifecycleProvider)
    }


    fun sendVerifyMessage(sendMessageReq: SendMessageReq) {
        // This result is reported through onSendMessage, which is separate from the password
        // callback.
        mModel.sendMessage(sendMessageReq)
                .subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(mView, mContext, true) {
                    override fun onNext(t: SimpleBeanRsp) {
                        mView.onSendMessage(t)
                    }
                }, lifecycleProvider)
    }
}
