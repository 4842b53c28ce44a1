/*
 * Defines the edit screen's three roles: the Model loads a detail record and submits an edit, each
 * as an Observable, the View receives each result, and the Presenter ties a View to a Model
 * through BasePresenter.
 */
package com.vellevex.project.ui.activity.CollectMoney.mvp.contract

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.ui.activity.CollectMoney.bean.CollectMoneyDetailReq
import com.vellevex.project.ui.activity.CollectMoney.bean.CollectMoneyDetailRsp
import com.vellevex.project.ui.activity.CollectMoney.bean.CollectMoneyEditReq
import rx.Observable

/**
 * 收款编辑契约
 */
interface CollectMoneyEditContract {

    interface Model : BaseModel {
        fun loadDetail(req: CollectMoneyDetailReq): Observable<CollectMoneyDetailRsp>
        fun submitEdit(req: CollectMoneyEditReq): Observable<SimpleBeanRsp>
    }

    interface View: BaseView {
        fun showDetail(rsp: CollectMoneyDetailRsp?)
        /**
         * Takes a nullable response, so a presenter can pass null to report a failed save.
         */
        fun showSaveResult(rsp: SimpleBeanRsp?)
    }

    abstract class Presenter: BasePresenter<View, Model>()
}
