/*
 * A contract for one clerk's detail. The Model fetches a ClerkDetailInfo by clerk id and sends an
 * update for a user id with a String body, which answers with a SimpleBeanRsp. The View shows the
 * detail, a message or an empty state.
 */
package com.vellevex.user.mvp.contract

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.user.bean.ClerkDetailInfo
import rx.Observable

interface ClerkInfoContract {

    interface Model : BaseModel {
        fun getClerkDetail(clerkId: String): Observable<ClerkDetailInfo>
        fun updateClerkInfo(userId: String, body: String): Observable<SimpleBeanRsp>
    }

    interface View : BaseView {
        fun showClerkDetail(info: ClerkDetailInfo)
        fun showMessage(message: String)
        fun showEmpty()
    }

    abstract class Presenter : BasePresenter<View, Model>()
}
