/*
 * Handles password recovery and change. It can send an SMS message, change a password or update a
 * password, and each call posts its request bean through UserApi on the manager host. The model
 * keeps no state, so sending a code before changing the password is left to the caller.
 */
package com.vellevex.user.mvp.model

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.buildoperator.honyuplatform.api.UserApi
import com.vellevex.user.bean.EditPasswordReq
import com.vellevex.user.bean.ModifyPasswordReq
import com.vellevex.user.bean.SendMessageReq
import com.vellevex.user.mvp.contract.ForgetPwdContract
import rx.Observable

class ForgetPwdMod : ForgetPwdContract.Model {

    /**
     * modifyPassword maps to changePassword, while editPassword below maps to updatePassword.
     */
    override fun modifyPassword(modifyPasswordReq: ModifyPasswordReq): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(UserApi::class.java, HostType.managerType).changePassword(modifyPasswordReq)
    }

    override fun editPassword(editPasswordReq: EditPasswordReq): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(UserApi::class.java, HostType.managerType).updatePassword(editPasswordReq)
    }

    override fun sendMessage(sendMessageReq: SendMessageReq): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(UserApi::class.java, HostType.managerType).sendMessage(sendMessageReq)
    }
}
