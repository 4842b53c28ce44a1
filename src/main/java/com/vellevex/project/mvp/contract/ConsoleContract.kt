/*
 * Lays out the console screen's roles around two separate loads: the pending total and the
 * function list each come from their own model Observable and reach the view through their own
 * show method.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.ConsoleFunctionRsp
import com.vellevex.project.bean.NeedDealTotalRsp
import rx.Observable

interface ConsoleContract {
    interface Model : BaseModel {
        fun getNeedDealTotal():Observable<NeedDealTotalRsp>
        fun getConsoleFunctions():Observable<ConsoleFunctionRsp>
    }

    interface View : BaseView {
        fun showNeedDealTotal(total: NeedDealTotalRsp?)
        fun showConsoleFunctions(functions: ConsoleFunctionRsp?)
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun loadConsoleFunctions()
        /**
         * Neither load takes an argument, and the contract sets no order between the two calls.
         */
        abstract fun loadNeedDealTotal()
    }
}
