/*
 * A contract for editing the four profile records. The Model loads category lists, and saves and
 * deletes certificate, education, family and work records. The View receives each response,
 * possibly null. The Presenter declares detail loads by id, one submit per record type, and
 * category loads tied to a MyInfoCertificateFragment, which the View callbacks take back as the
 * parent. Default alias methods map the presenter's names onto the callbacks a View implements.
 */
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

interface MyInfoCertificateEditContract {

    interface Model : BaseModel {
        /**
         * Parent categories are looked up by a type, and sub categories by a
         * categoryId.
         */
        fun getParentCategories(type: String): Observable<MyInfoCategoryRsp>
        fun getSubCategories(categoryId: String): Observable<MyInfoCategoryRsp>
        fun saveCertificate(body: MyInfoCertificateEditReq): Observable<MyInfoSimpleRsp>
        fun saveEducation(body: MyInfoEducationEditReq): Observable<MyInfoSimpleRsp>
        fun saveFamily(body: MyInfoFamilyEditReq): Observable<MyInfoSimpleRsp>
        fun saveWork(body: MyInfoWorkEditReq): Observable<MyInfoSimpleRsp>
        /**
         * Each delete takes the record's id and reports through its own View
         * callback.
         */
        fun deleteCertificate(id: String): Observable<MyInfoSimpleRsp>
        fun deleteEducation(id: String): Observable<MyInfoSimpleRsp>
        fun deleteFamily(id: String): Observable<MyInfoSimpleRsp>
        fun deleteWork(id: String): Observable<MyInfoSimpleRsp>
        /**
         * These two take no argument, unlike the parent and sub lookups, yet answer with the same
         * MyInfoCategoryRsp.
         */
        fun getEducationCategories(): Observable<MyInfoCategoryRsp>
        fun getCertificateCategories(): Observable<MyInfoCategoryRsp>
    }

    interface View : BaseView {
        /**
         * The response is null when the request failed; the Named variants
         * also carry a title.
         */
        fun showCategories(response: MyInfoCategoryRsp?, parent: MyInfoCertificateFragment)
        fun showNamedCategories(response: MyInfoCategoryRsp?, title: String, parent: MyInfoCertificateFragment)
        fun onSaved(response: MyInfoSimpleRsp?)
        fun showParentCategories(response: MyInfoCategoryRsp?, parent: MyInfoCertificateFragment)
        fun showNamedParentCategories(response: MyInfoCategoryRsp?, title: String, parent: MyInfoCertificateFragment)
        fun onCertificateDeleted(response: MyInfoSimpleRsp?)
        fun onEducationDeleted(response: MyInfoSimpleRsp?)
        fun onFamilyDeleted(response: MyInfoSimpleRsp?)
        fun onWorkDeleted(response: MyInfoSimpleRsp?)
        fun onCertificateSaved(response: MyInfoSimpleRsp?)
        fun onEducationSaved(response: MyInfoSimpleRsp?)
        fun onFamilySaved(response: MyInfoSimpleRsp?)

        // The names the presenter reports by.
        fun onDeleteCertificate(response: MyInfoSimpleRsp?) = onCertificateDeleted(response)
        fun onDeleteEducation(response: MyInfoSimpleRsp?) = onEducationDeleted(response)
        fun onDeleteFamily(response: MyInfoSimpleRsp?) = onFamilyDeleted(response)
        fun onDeleteWork(response: MyInfoSimpleRsp?) = onWorkDeleted(response)
        fun onSaveCertificate(response: MyInfoSimpleRsp?) = onCertificateSaved(response)
        fun onSaveEducation(response: MyInfoSimpleRsp?) = onEducationSaved(response)
        fun onSaveFamily(response: MyInfoSimpleRsp?) = onFamilySaved(response)
        /**
         * There is no onWorkSaved, so a work save lands in the generic onSaved, the only callback
         * this alias reaches.
         */
        fun onSaveWork(response: MyInfoSimpleRsp?) = onSaved(response)
        /**
         * The type string becomes the title that showNamedCategories receives.
         */
        fun showSubCategories(response: MyInfoCategoryRsp?, type: String, parent: MyInfoCertificateFragment) =
                showNamedCategories(response, type, parent)
        /**
         * This overloads showParentCategories with an extra String. A three-argument call resolves
         * here and goes to the Named variant, while a two-argument call hits the abstract one.
         */
        fun showParentCategories(response: MyInfoCategoryRsp?, type: String, parent: MyInfoCertificateFragment) =
                showNamedParentCategories(response, type, parent)
        // Relationship options (loadSixthCategory) and education options (loadGeneralCategory).
        fun showEducationCategories(response: MyInfoCategoryRsp?, parent: MyInfoCertificateFragment) =
                showCategories(response, parent)
        /**
         * Certificate options go to the two-argument showParentCategories, while education options
         * go to showCategories, so the two lists reach different callbacks.
         */
        fun showCertificateCategories(response: MyInfoCategoryRsp?, parent: MyInfoCertificateFragment) =
                showParentCategories(response, parent)
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        /**
         * Each detail load keys the record by its id, the same kind of id the Model's delete
         * methods take.
         */
        abstract fun loadCertificateDetail(id: String)
        abstract fun loadEducationDetail(id: String)
        abstract fun loadWorkDetail(id: String)
        abstract fun loadFamilyDetail(id: String)
        /**
         * Each submit takes the request type of the matching Model save method.
         */
        abstract fun submitCertificateEdit(req: MyInfoCertificateEditReq)
        abstract fun submitEducationEdit(req: MyInfoEducationEditReq)
        abstract fun submitWorkEdit(req: MyInfoWorkEditReq)
        abstract fun submitFamilyEdit(req: MyInfoFamilyEditReq)
        /**
         * The View's category callbacks all take a fragment as the parent, so the requesting
         * fragment can travel alongside the result.
         */
        abstract fun loadCategoryForFragment(type: String, fragment: MyInfoCertificateFragment)
        abstract fun loadCategoryByType(type: String, fragment: MyInfoCertificateFragment)
        /**
         * These two take only the fragment, just as the Model's two category lookups take no
         * argument.
         */
        abstract fun loadSixthCategory(fragment: MyInfoCertificateFragment)
        abstract fun loadGeneralCategory(fragment: MyInfoCertificateFragment)
    }
}
