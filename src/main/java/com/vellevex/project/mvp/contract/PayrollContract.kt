/*
 * Loads payroll with no parameters on either the model fetch or the presenter entry point. The
 * model returns an rx Observable, and the view accepts a null response.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.PayrollRsp
import rx.Observable

interface PayrollContract {

    interface Model : BaseModel {
        fun getPayroll(): Observable<PayrollRsp>
    }

    interface View : BaseView {
        fun showPayroll(payrollData: PayrollRsp?)
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun loadPayroll()
    }
}
