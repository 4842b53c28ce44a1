/*
 * Declares the types for setting up the approval query filters: the model fetches the available
 * approval types. The view receives them as a non-null ApprovalTypeRsp through showApprovalTypes.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.ApprovalTypeRsp
import rx.Observable

interface ApprovalQuerysContract{
    interface View: BaseView{
        /** Under the names the presenter calls them by. */
        fun onApprovalTypesResult(rsp: ApprovalTypeRsp) = showApprovalTypes(rsp)
        fun showApprovalTypes(rsp: ApprovalTypeRsp)
    }
    interface Model: BaseModel{
        fun getApprovalTypes(): Observable<ApprovalTypeRsp>
    }
    abstract class Presenter: BasePresenter<ApprovalQuerysContract.View, ApprovalQuerysContract.Model>(){
    }
}
