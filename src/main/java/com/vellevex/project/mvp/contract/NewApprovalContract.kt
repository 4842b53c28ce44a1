/*
 * Fetches an approval list for an ApprovalListReq as an rx Observable. The presenter declares
 * nothing beyond its base class.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.ApprovalListReq
import com.vellevex.project.bean.ApprovalListRsp
import rx.Observable

interface NewApprovalContract {

    interface Model : BaseModel {
        fun getApprovalList(request: ApprovalListReq): Observable<ApprovalListRsp>
    }

    interface View : BaseView {
        /** Under the names the presenter calls them by. */
        fun onApprovalListResult(bean: ApprovalListRsp?) = showApprovalList(bean)
        fun showApprovalList(bean: ApprovalListRsp?)
    }

    abstract class Presenter : BasePresenter<View, Model>()
}
