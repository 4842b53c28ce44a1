package com.vellevex.user.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.user.bean.MyInfoBasicRsp
import rx.Observable

interface MyInfoBasicContract {

    interface Model : BaseModel {
        /**
         * The nullable userId allows a call without an explicit user.
         */
        fun getBasicInfo(userId: String?): Observable<MyInfoBasicRsp>
    }

    interface View : BaseView {
        /**
         * The editable flag travels beside the response rather than inside it.
         */
        fun showBasicInfo(response: MyInfoBasicRsp, editable: Boolean)
    }

    abstract class Presenter : BasePresenter<View, Model>()
}
