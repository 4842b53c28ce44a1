/*
 * Declares the MVP types for the license list screen: the model fetches license lists by keyword
 * as an rx Observable, and the view shows them.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.AdminLicenseListRsp
import rx.Observable

interface AdminLicenseContract{
    interface View: BaseView{
        /**
         * The list may be null, so implementations must handle a missing list as well as an empty
         * one.
         */
        fun showLicenseList(nodes: List<AdminLicenseListRsp>?)
    }
    interface Model: BaseModel{
        fun getLicenseList(keyword: String): Observable<List<AdminLicenseListRsp>>
    }

    abstract class Presenter: BasePresenter<AdminLicenseContract.View, AdminLicenseContract.Model>(){
    }
}
