/*
 * Defines the edit screen's MVP contract. The Model loads one application's detail by id and saves
 * a RootBean, each as an rx Observable, and the View receives either result.
 */
package com.vellevex.project.ui.activity.EmployeeApply.mvp.contract

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.ui.activity.EmployeeApply.bean.EmployeeApplyDetailRsp
import rx.Observable

interface EmployeeApplyEditContract {

    interface View : BaseView {

        /**
         * The presenter passes null here when loading fails, so implementations must handle a
         * missing detail.
         */
        fun showDetail(detail: EmployeeApplyDetailRsp?)

        fun showSaveResult(result: SimpleBeanRsp?)
    }

    interface Model : BaseModel {

        fun getDetail(id: String): Observable<EmployeeApplyDetailRsp>

        fun saveDetail(req: EmployeeApplyDetailRsp.RootBean) : Observable<SimpleBeanRsp>
    }

    abstract class Presenter : BasePresenter<View, Model>()
}
