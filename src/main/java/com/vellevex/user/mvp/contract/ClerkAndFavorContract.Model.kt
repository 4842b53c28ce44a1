/*
 * An MVP contract for clerk lists. The Model emits favorite clerks, and clerks for a company code,
 * as RxJava Observables. The View shows each list through its own callback, and the Presenter ties
 * the two together.
 */
package com.vellevex.user.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.user.bean.ClerkInfo
import rx.Observable

interface ClerkAndFavorContract {

    interface Model : BaseModel {
        fun getFavorClerks(): Observable<List<ClerkInfo>>
        /**
         * The company code is passed through as given.
         */
        fun loadClerks(companyCode: String): Observable<List<ClerkInfo>>
    }

    interface View : BaseView {
        fun showFavorClerks(clerks: List<ClerkInfo>)
        fun showClerks(clerks: List<ClerkInfo>)
    }

    abstract class Presenter : BasePresenter<View, Model>()
}
