/*
 * Loads log detail: the model takes a LogDetailReq plus an Int flag and returns an rx Observable.
 * The view gets the response, possibly null, together with a page index.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.LogDetailReq
import com.vellevex.project.bean.LogDetailRsp
import rx.Observable

interface LogDetailContract {

    interface Model : BaseModel {
        fun getLogDetail(request: LogDetailReq, flag: Int): Observable<LogDetailRsp>
    }

    interface View : BaseView {
        fun showLogDetail(logDetailRsp: LogDetailRsp?, pageIndex: Int)
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun loadLogDetail(logDetailReq: LogDetailReq, type: Int)
    }
}
