/*
 * Declares the contract for viewing and saving a roster entry. loadRosterEdit fetches one by id
 * and saveRoster sends it back, both through rx Observables from the Model. RosterEditReq is both
 * the loaded data and the save body, so a loaded object can be edited and passed to saveRoster
 * without conversion.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.RosterEditReq

import rx.Observable

interface RosterEditContract {

    interface View : BaseView {
        /** Under the names the presenter calls them by. */
        fun showRosterEdit(req: RosterEditReq?) = showRoster(req)
        fun showSaveResult(data:SimpleBeanRsp)
        fun showRoster(req: RosterEditReq?)
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun loadRosterEdit(id: String)
        abstract fun saveRoster(req: RosterEditReq)
    }

    interface Model : BaseModel {
        fun saveRoster(req:RosterEditReq):Observable<SimpleBeanRsp>
        fun getRoster(id:String):Observable<RosterEditReq>
    }
}
