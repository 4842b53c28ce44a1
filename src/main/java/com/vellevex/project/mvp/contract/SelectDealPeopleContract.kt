/*
 * Declares a contract with one Model call and no abstract Presenter methods. getDealPeople takes a
 * path, a DealPeopleReq and a top flag, and returns an rx Observable of DealPeopleRsp.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.DealPeopleReq
import com.vellevex.project.bean.DealPeopleRsp

import rx.Observable

interface SelectDealPeopleContract {

    interface View : BaseView {
        /**
         * isUser is not among the Model call's arguments or its return value, so the caller must
         * supply it alongside the nullable response.
         */
        fun showDealPeople(rsp: DealPeopleRsp?, isUser: Boolean)
    }

    abstract class Presenter : BasePresenter<View, Model>()

    interface Model : BaseModel {
        fun getDealPeople(peoplePath:String,req:DealPeopleReq,top:Boolean):Observable<DealPeopleRsp>
    }
}
