/*
 * A contract for SMS login. The Model sends a code, logs in with a LoginSMSReq with or without a
 * token, and unbinds WeChat. The View has one callback for each kind of result.
 */
package com.vellevex.user.mvp.contract

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.user.bean.LoginRsp
import com.vellevex.user.bean.LoginSMSReq
import com.vellevex.user.bean.SendMessageReq
import com.vellevex.user.bean.WXUnBindReq
import rx.Observable

interface LoginSMSContract {

    interface Model : BaseModel {
        /**
         * The two logins differ only in the token argument and both yield a LoginRsp, so both can
         * end in the single onLogin callback.
         */
        fun loginBySmsWithToken(request: LoginSMSReq, token: String): Observable<LoginRsp>
        fun loginBySms(request: LoginSMSReq): Observable<LoginRsp>
        fun sendSmsCode(request: SendMessageReq): Observable<SimpleBeanRsp>
        fun unbindWechat(request: WXUnBindReq): Observable<SimpleBeanRsp>
    }

    interface View : BaseView {
        fun onSmsSent(response: SimpleBeanRsp)
        fun onLogin(response: LoginRsp)
        fun onUnbindWechat(response: SimpleBeanRsp)
    }

    abstract class Presenter : BasePresenter<View, Model>()
}
