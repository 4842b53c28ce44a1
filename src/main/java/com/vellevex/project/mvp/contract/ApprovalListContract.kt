/*
 * Declares the types for the approval list screen: the model fetches the user's own, already
 * handled or copied-to-me approvals. Every result reaches the view through one callback.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.MyApprovalListReq
import com.vellevex.project.bean.MyApprovalListRsp
import rx.Observable

interface ApprovalListContract{
    interface View: BaseView{
        /** Under the names the presenter calls them by. */
        fun onApprovalListResult(rsp: MyApprovalListRsp?) = showApprovalList(rsp)
        fun showApprovalList(rsp: MyApprovalListRsp?)
    }
    interface Model: BaseModel{
        /**
         * All three sources share MyApprovalListReq and MyApprovalListRsp, and the view has a
         * single callback, so the callback alone does not reveal which list arrived.
         */
        fun getMyApprovalList(req: MyApprovalListReq): Observable<MyApprovalListRsp>
        fun getHandledApprovalList(req: MyApprovalListReq): Observable<MyApprovalListRsp> //已处理审批列表
        fun getCcApprovalList(req: MyApprovalListReq): Observable<MyApprovalListRsp> //抄送我的审批列表
    }
    abstract class Presenter: BasePresenter<ApprovalListContract.View, ApprovalListContract.Model>(){
    }
}
