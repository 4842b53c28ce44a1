/*
 * Declares a single-request contract. The Model's getReceivable returns an rx Observable of
 * ReceivableRsp for a project id, and showReceivable accepts a nullable response, so it must cope
 * with null.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.ReceivableRsp

import rx.Observable

interface ReceivableContract {

    interface View : BaseView {
        fun showReceivable(rsp: ReceivableRsp?)
    }

    abstract class Presenter : BasePresenter<View, Model>()

    interface Model : BaseModel {
        fun getReceivable(projectId:String):Observable<ReceivableRsp>
    }
}
