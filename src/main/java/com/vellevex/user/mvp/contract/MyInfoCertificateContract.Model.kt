package com.vellevex.user.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.user.bean.MyInfoCertificateRsp
import com.vellevex.user.bean.MyInfoEducationRsp
import com.vellevex.user.bean.MyInfoFamilyRsp
import com.vellevex.user.bean.MyInfoWorkRsp
import rx.Observable

interface MyInfoCertificateContract {

    /**
     * Four sections share one contract, each fetched by a nullable userId.
     */
    interface Model : BaseModel {
        fun getCertificates(userId: String?): Observable<MyInfoCertificateRsp>
        fun getWorks(userId: String?): Observable<MyInfoWorkRsp>
        fun getFamilies(userId: String?): Observable<MyInfoFamilyRsp>
        fun getEducations(userId: String?): Observable<MyInfoEducationRsp>
    }

    /**
     * Every show callback carries an editable flag beside its response, as in MyInfoBasicContract.
     */
    interface View : BaseView {
        fun showCertificates(response: MyInfoCertificateRsp, editable: Boolean)
        fun showEducations(response: MyInfoEducationRsp, editable: Boolean)
        fun showFamilies(response: MyInfoFamilyRsp, editable: Boolean)
        fun showWorks(response: MyInfoWorkRsp, editable: Boolean)
    }

    abstract class Presenter : BasePresenter<View, Model>()
}
