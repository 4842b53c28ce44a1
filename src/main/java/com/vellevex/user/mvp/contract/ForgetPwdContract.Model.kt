/*
 * A contract for password recovery. The Model sends an SMS message and can edit or modify a
 * password, each returning an Observable SimpleBeanRsp. The View hears back when a message is sent
 * and when a password is modified.
 */
package com.vellevex.user.mvp.contract

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.user.bean.EditPasswordReq
import com.vellevex.user.bean.ModifyPasswordReq
import com.vellevex.user.bean.SendMessageReq
import rx.Observable

interface ForgetPwdContract {

    interface Model : BaseModel {
        fun editPassword(request: EditPasswordReq): Observable<SimpleBeanRsp>
        fun modifyPassword(request: ModifyPasswordReq): Observable<SimpleBeanRsp>
        fun sendMessage(request: SendMessageReq): Observable<SimpleBeanRsp>
    }

    interface View : BaseView {
        fun onSendMessage(response: SimpleBeanRsp)
        /**
         * The View has no callback named for editPassword; this is its only password callback.
         */
        fun onPasswordModified(response: SimpleBeanRsp)
    }

    abstract class Presenter : BasePresenter<View, Model>()
}
