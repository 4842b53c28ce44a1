/*
 * Declares the types for an approval hub screen with two argument-free loads: a total of pending
 * items and the user's role jurisdiction. Each result reaches the view through its own nullable
 * callback.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.NeedDealTotalRsp
import com.vellevex.project.bean.RoleJuisdictionRsp
import rx.Observable

interface ApprovalContract{
    interface View: BaseView{
        fun showNeedDealTotal(rsp: NeedDealTotalRsp?)
        fun showRoleJurisdiction(rsp: RoleJuisdictionRsp?)
    }
    interface Model: BaseModel{
        fun getNeedDealTotal():Observable<NeedDealTotalRsp>
        fun getRoleJurisdiction():Observable<RoleJuisdictionRsp>
    }
    abstract class Presenter: BasePresenter<ApprovalContract.View, ApprovalContract.Model>(){
    }
}
