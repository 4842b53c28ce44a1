/*
 * Ties the auth screen's parts together: the Model yields an ApplyModuleAuthRsp Observable, and
 * the Presenter, typed on View and Model, passes it on to View.showAuth.
 */
package com.vellevex.project.ui.activity.ApplyModule.mvp

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.ui.activity.ApplyModule.bean.ApplyModuleAuthRsp
import rx.Observable

interface ApplyModuleAuthContract {

    interface Model : BaseModel {
        fun loadAuth(): Observable<ApplyModuleAuthRsp>
    }

    interface View : BaseView {

        /**
         * A null argument means the request failed.
         */
        fun showAuth(rsp: ApplyModuleAuthRsp?)
    }

    abstract class Presenter : BasePresenter<View, Model>()
}
