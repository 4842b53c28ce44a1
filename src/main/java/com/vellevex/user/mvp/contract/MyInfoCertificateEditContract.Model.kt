package com.vellevex.user.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.user.bean.MyInfoCategoryRsp
import com.vellevex.user.bean.MyInfoCertificateEditReq
import com.vellevex.user.bean.MyInfoEducationEditReq
import com.vellevex.user.bean.MyInfoFamilyEditReq
import com.vellevex.user.bean.MyInfoSimpleRsp
import com.vellevex.user.bean.MyInfoWorkEditReq
import com.vellevex.user.ui.fragment.MyInfoCertificateFragment
import rx.Observable

/**
 * This is the edit side of MyInfoCertificateContract, with save and delete for each of the four
 * sections plus category lookups.
 */
interface MyInfoCertificateEditContract {

    interface Model : BaseModel {
        /**
         * Parent categories are looked up by a nullable type, and sub categories by a nullable
         * categoryId.
         */
        fun getParentCategories(type: String?): Observable<MyInfoCategoryRsp>
        fun getSubCategories(categoryId: String?): Observable<MyInfoCategoryRsp>
        fun saveCertificate(body: MyInfoCertificateEditReq): Observable<MyInfoSimpleRsp>
        fun saveEducation(body: MyInfoEducationEditReq): Observable<MyInfoSimpleRsp>
        fun saveFamily(body: MyInfoFamilyEditReq): Observable<MyInfoSimpleRsp>
        fun saveWork(body: MyInfoWorkEditReq): Observable<MyInfoSimpleRsp>
        /**
         * Delete ids are nullable in the signature, and each delete reports through its own View
         * callback.
         */
        fun deleteCertificate(id: String?): Observable<MyInfoSimpleRsp>
        fun deleteEducation(id: String?): Observable<MyInfoSimpleRsp>
        fun deleteFamily(id: String?): Observable<MyInfoSimpleRsp>
        fun deleteWork(id: String?): Observable<MyInfoSimpleRsp>
        /**
         * Unlike getParentCategories, these two lookups take no argument.
         */
        fun getEducationCategories(): Observable<MyInfoCategoryRsp>
        fun getCertificateCategories(): Observable<MyInfoCategoryRsp>
    }

    interface View : BaseView {
        /**
         * The parent fragment is nullable and passed along with the categories; the Named variants
         * also carry a title.
         */
        fun showCategories(response: MyInfoCategoryRsp, parent: MyInfoCertificateFragment?)
        fun showNamedCategories(response: MyInfoCategoryRsp, title: String, parent: MyInfoCertificateFragment?)
        /**
         * Work has no dedicated saved callback; onSaved is the generic one beside the per-section
         * callbacks.
         */
        fun onSaved(response: MyInfoSimpleRsp)
        fun showParentCategories(response: MyInfoCategoryRsp, parent: MyInfoCertificateFragment?)
        fun showNamedParentCategories(response: MyInfoCategoryRsp, title: String, parent: MyInfoCertificateFragment?)
        fun onCertificateDeleted(response: MyInfoSimpleRsp)
        fun onEducationDeleted(response: MyInfoSimpleRsp)
        fun onFamilyDeleted(response: MyInfoSimpleRsp)
        fun onWorkDeleted(response: MyInfoSimpleRsp)
        fun onCertificateSaved(response: MyInfoSimpleRsp)
        fun onEducationSaved(response: MyInfoSimpleRsp)
        fun onFamilySaved(response: MyInfoSimpleRsp)
    }

    abstract class Presenter : BasePresenter<View, Model>()
}
