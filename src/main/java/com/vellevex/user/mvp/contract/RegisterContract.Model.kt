/*
 * A contract for registration. The Presenter's sendMessage and register take a request, and
 * register also takes a platform string. The Model sends an SMS code and registers with a request
 * and a token. The View gets a SimpleBeanRsp for each step.
 */
package com.vellevex.user.mvp.contract

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.user.bean.RegisterReq
import com.vellevex.user.bean.SendMessageReq
import rx.Observable

interface RegisterContract {

    interface Model : BaseModel {
        fun register(request: RegisterReq, token: String): Observable<SimpleBeanRsp>
        fun sendSmsCode(request: SendMessageReq): Observable<SimpleBeanRsp>
    }

    interface View : BaseView {
        fun onSmsSent(response: SimpleBeanRsp)
        fun onRegister(response: SimpleBeanRsp)
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun sendMessage(sendMessageReq: SendMessageReq)
        /**
         * The Model's register takes a token rather than a platform, so this string is not passed
         * through to it as is.
         */
        abstract fun register(registerReq: RegisterReq, platform: String)
    }
}
