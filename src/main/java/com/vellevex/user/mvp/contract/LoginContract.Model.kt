/*
 * A contract for password login. The Model turns a LoginReq plus a separate token string into an
 * Observable LoginRsp, and the View receives it in onLogin.
 */
package com.vellevex.user.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.user.bean.LoginReq
import com.vellevex.user.bean.LoginRsp
import rx.Observable

interface LoginContract {

    interface Model : BaseModel {
        fun login(request: LoginReq, token: String): Observable<LoginRsp>
    }

    interface View : BaseView {
        fun onLogin(response: LoginRsp)
    }

    abstract class Presenter : BasePresenter<View, Model>()
}
