/*
 * Ties the license detail screen together: the model loads one AdminLicenseDetailRsp by id and
 * license type, and the view renders it.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.AdminLicenseDetailRsp
import rx.Observable

interface AdminLicenseDetailContract{
    interface View: BaseView{
        /**
         * The parameter is non-null, unlike on the list screen, so a null detail must be filtered
         * out before this call.
         */
        fun showLicenseDetail(license: AdminLicenseDetailRsp)
    }
    interface Model: BaseModel{
        fun getLicenseDetail(id: String, licenseType: String): Observable<AdminLicenseDetailRsp>
    }

    abstract class Presenter: BasePresenter<AdminLicenseDetailContract.View, AdminLicenseDetailContract.Model>(){
    }
}
