/*
 * Shapes the contract detail roles. The presenter's loadContract takes a project id, the model
 * loads one ContractRsp by id as an Observable, and the view shows it or null.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.ContractRsp
import rx.Observable

interface DataCabinetDetailByContractContract {
    interface Model : BaseModel {
        fun loadContractDetail(id: String):Observable<ContractRsp>
    }

    interface View : BaseView {
        fun showContractDetail(detail: ContractRsp?)
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun loadContract(projectId: String)
    }
}
