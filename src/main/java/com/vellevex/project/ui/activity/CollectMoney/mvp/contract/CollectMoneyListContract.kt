/*
 * Defines the list screen's roles: the Model fetches a list for a year and user as an Observable,
 * and the View shows the response along with the loading flag the request was made with.
 */
package com.vellevex.project.ui.activity.CollectMoney.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.ui.activity.CollectMoney.bean.CollectMoneyListRsp
import rx.Observable

/**
 * 收款列表契约
 */
interface CollectMoneyListContract {

    interface Model : BaseModel {
        fun loadList(year: String, userId: String): Observable<CollectMoneyListRsp>
    }

    interface View: BaseView {
        fun showList(rsp: CollectMoneyListRsp?, showLoading: Boolean)
    }

    abstract class Presenter: BasePresenter<View, Model>()
}
