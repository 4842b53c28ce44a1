package com.vellevex.user.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.user.bean.MyInfoBasicRsp
import rx.Observable

interface MyInfoBasicContract {

    interface Model : BaseModel {
        /**
         * The user is looked up by phone number.
         */
        fun getBasicInfo(phone: String): Observable<MyInfoBasicRsp>
    }

    interface View : BaseView {
        /**
         * The refresh flag travels beside the response, which is null when the load failed.
         */
        fun showBasicInfo(response: MyInfoBasicRsp?, refresh: Boolean)
    }

    abstract class Presenter : BasePresenter<View, Model>()
}
