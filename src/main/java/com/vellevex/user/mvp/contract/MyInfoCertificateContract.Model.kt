/*
 * A contract for four profile sections: certificates, work, family and education. The Presenter's
 * load methods take a phone number and a refresh flag, and the Model fetches each section by
 * phone. The View receives each response, possibly null, together with that flag. Default alias
 * methods map the presenter's names onto the four show callbacks a View implements.
 */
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
     * Four sections share one contract, each fetched by the user's phone number.
     */
    interface Model : BaseModel {
        fun getCertificates(phone: String): Observable<MyInfoCertificateRsp>
        fun getWorks(phone: String): Observable<MyInfoWorkRsp>
        fun getFamilies(phone: String): Observable<MyInfoFamilyRsp>
        fun getEducations(phone: String): Observable<MyInfoEducationRsp>
    }

    /**
     * Every show callback carries the refresh flag beside its response, null when the load failed.
     */
    interface View : BaseView {
        /**
         * The refresh flag comes in untouched; how it changes the screen is decided only by the
         * implementing View.
         */
        fun showCertificates(response: MyInfoCertificateRsp?, refresh: Boolean)
        fun showEducations(response: MyInfoEducationRsp?, refresh: Boolean)
        fun showFamilies(response: MyInfoFamilyRsp?, refresh: Boolean)
        fun showWorks(response: MyInfoWorkRsp?, refresh: Boolean)

        // The names the presenter reports by.
        fun showCertificateRecords(response: MyInfoCertificateRsp?, refresh: Boolean) = showCertificates(response, refresh)
        fun showEducationRecords(response: MyInfoEducationRsp?, refresh: Boolean) = showEducations(response, refresh)
        fun showFamilyRecords(response: MyInfoFamilyRsp?, refresh: Boolean) = showFamilies(response, refresh)
        /**
         * Each alias forwards both arguments unchanged, so a View needs to implement only the four
         * show methods above; overriding an alias would stop it reaching its target.
         */
        fun showWorkRecords(response: MyInfoWorkRsp?, refresh: Boolean) = showWorks(response, refresh)
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        /**
         * The Model methods take only the phone, so the refresh flag has to be held on the
         * presenter side to reach the View.
         */
        abstract fun loadCertificateRecords(phone: String, refresh: Boolean)
        abstract fun loadEducationRecords(phone: String, refresh: Boolean)
        abstract fun loadFamilyRecords(phone: String, refresh: Boolean)
        abstract fun loadWorkRecords(phone: String, refresh: Boolean)
    }
}
