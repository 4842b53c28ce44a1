/*
 * Defines the MeFragment contract: the Model fetches a header path for a user id as an Observable,
 * and the View shows it while accepting a null MyHeaderPathRsp.
 */
package com.vellevex.buildoperator.honyuplatform.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.buildoperator.honyuplatform.bean.MyHeaderPathRsp
import rx.Observable

interface MyFragmentContract {
    interface Model : BaseModel {
        fun getHeaderPath(userId: String): Observable<MyHeaderPathRsp>
    }

    interface View : BaseView {
        fun showHeaderPath(rsp: MyHeaderPathRsp?)
    }

    abstract class Presenter : BasePresenter<View, Model>()
}
