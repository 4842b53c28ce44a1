/*
 * Loads a single info record without arguments: the Model returns it as an Observable, the
 * Presenter starts the load, and the View receives the record.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.PersonnelInfoRsp
import rx.Observable

interface PersonnelInfoContract {
    interface Model : BaseModel {
        fun fetchPersonnelInfo(): Observable<PersonnelInfoRsp>
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun loadPersonnelInfo()
    }

    interface View : BaseView {
        /**
         * The parameter is non-null, so a null result cannot be passed straight through to the
         * View.
         */
        fun showPersonnelInfo(rsp: PersonnelInfoRsp)
    }
}
