/*
 * Declares a single-request contract. loadRosterList takes a url and a RosterListReq,
 * Model.getRosterList returns an rx Observable of RosterListRsp, and showRosterList receives a
 * possibly null result.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.RosterListReq
import com.vellevex.project.bean.RosterListRsp

import rx.Observable

interface RosterChoiceContract {

    interface View : BaseView {
        fun showRosterList(rsp: RosterListRsp?)
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun loadRosterList(url: String, req: RosterListReq)
    }

    interface Model : BaseModel {
        fun getRosterList(id:String,req:RosterListReq):Observable<RosterListRsp>
    }
}
