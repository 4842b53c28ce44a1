/*
 * Declares the types for the approval query results screen. The model runs a filtered query over
 * the user's own, handled or copied-to-me approvals. All variants answer with MyApprovalListRsp,
 * which reaches the view through one nullable callback.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.MyApprovalListQuerysReq
import com.vellevex.project.bean.MyApprovalListReq
import com.vellevex.project.bean.MyApprovalListRsp
import rx.Observable

interface ApprovalQuerysResultContract {
    interface View : BaseView {
        /** Under the names the presenter calls them by. */
        fun onQueryResult(rsp: MyApprovalListRsp?) = showQueryResult(rsp)
        fun showQueryResult(rsp: MyApprovalListRsp?)
    }
    interface Model : BaseModel {
        fun queryApprovalList(req: MyApprovalListQuerysReq): Observable<MyApprovalListRsp>
        fun queryHandledApprovalList(req: MyApprovalListQuerysReq): Observable<MyApprovalListRsp> //已处理审批列表
        fun queryCcApprovalList(req: MyApprovalListQuerysReq): Observable<MyApprovalListRsp> //抄送我的审批列表

        /**
         * Unlike the three query methods, this one takes the plain MyApprovalListReq, so callers
         * build a different request type, yet its result feeds the same view callback.
         */
        fun getCcApprovalList(req: MyApprovalListReq): Observable<MyApprovalListRsp>
    }
    abstract class Presenter : BasePresenter<ApprovalQuerysResultContract.View, ApprovalQuerysResultContract.Model>() {
    }
}
