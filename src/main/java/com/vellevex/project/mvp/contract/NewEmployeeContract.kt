/*
 * Filters new employees with NewEmployeeActivity.ConditionItem, a type nested in an activity, so
 * this contract depends on that UI class. The model fetches employees and departments as rx
 * Observables.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.NewEmployeeDeptRsp
import com.vellevex.project.bean.NewEmployeeRsp
import com.vellevex.project.ui.activity.NewEmployeeActivity
import rx.Observable

interface NewEmployeeContract {

    interface Model : BaseModel {
        fun getNewEmployeeList(condition: NewEmployeeActivity.ConditionItem): Observable<NewEmployeeRsp>
        fun getNewEmployeeDept(): Observable<NewEmployeeDeptRsp>
    }

    interface View : BaseView {
        fun showNewEmployeeList(rsp: NewEmployeeRsp?, isLoadMore: Boolean)
        fun showNewEmployeeDept(rsp: NewEmployeeDeptRsp?)
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun loadDepartments()
        /**
         * loadMore is not a parameter of getNewEmployeeList, so it never reaches the model through
         * that call.
         */
        abstract fun loadEmployees(req: NewEmployeeActivity.ConditionItem, loadMore: Boolean)
    }
}
