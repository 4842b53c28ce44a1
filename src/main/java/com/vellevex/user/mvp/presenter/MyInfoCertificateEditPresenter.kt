/*
 * Sends save and delete requests for certificate, education, work and family records to the model
 * and passes each result to a matching view callback, or null once BaseSubscriber has handled a
 * failure. The category loaders fetch option lists, store them in seven nullable caches chosen by
 * the loader or by its type argument, and pass them to the view along with the fragment that
 * asked. A cache stays null until its load succeeds, is replaced by each later success and keeps
 * its old value when a load fails. The getters at the end expose those caches to the edit screen.
 */
package com.vellevex.user.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.user.bean.MyInfoCategoryRsp
import com.vellevex.user.bean.MyInfoCertificateEditReq
import com.vellevex.user.bean.MyInfoEducationEditReq
import com.vellevex.user.bean.MyInfoFamilyEditReq
import com.vellevex.user.bean.MyInfoSimpleRsp
import com.vellevex.user.bean.MyInfoWorkEditReq
import com.vellevex.user.mvp.contract.MyInfoCertificateEditContract
import com.vellevex.user.ui.fragment.MyInfoCertificateFragment
import com.vellevex.user.ui.fragment.MyInfoFragmentItem.MyInfoCertificateFragmentItem

/**
 * model, view, context and lifecycleProvider are used without being declared here, so they come
 * from the contract's Presenter base; the only state of its own is the category caches below.
 */
class MyInfoCertificateEditPresenter() :
    MyInfoCertificateEditContract.Presenter() {
    /**
     * Sends id to model.deleteWork and reports to view.onDeleteWork: the response on success, null
     * on failure.
     */
    override fun loadCertificateDetail(id: String) {
        model.deleteWork(id)
            .subscribeWithLifecycle(object :
                BaseSubscriber<MyInfoSimpleRsp>(view, context, true) {
                override fun onNext(t: MyInfoSimpleRsp) {
                    view.onDeleteWork(t)
                }

                // super.onError runs first, so the base error handling is done before the view is
                // called; the view must read a null argument as failure.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.onDeleteWork(null)
                }
            }, lifecycleProvider)
    }

    /**
     * Sends id to model.deleteEducation; view.onDeleteEducation gets the response, or null on
     * failure.
     */
    override fun loadEducationDetail(id: String) {
        model.deleteEducation(id)
            .subscribeWithLifecycle(object :
                BaseSubscriber<MyInfoSimpleRsp>(view, context, true) {
                override fun onNext(t: MyInfoSimpleRsp) {
                    view.onDeleteEducation(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.onDeleteEducation(null)
                }
            }, lifecycleProvider)

    }

    /**
     * Sends id to model.deleteCertificate; view.onDeleteCertificate gets the response, or null on
     * failure.
     */
    override fun loadWorkDetail(id: String) {
        model.deleteCertificate(id)
            .subscribeWithLifecycle(object :
                BaseSubscriber<MyInfoSimpleRsp>(view, context, true) {
                override fun onNext(t: MyInfoSimpleRsp) {
                    view.onDeleteCertificate(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.onDeleteCertificate(null)
                }
            }, lifecycleProvider)

    }

    /**
     * Sends id to model.deleteFamily; view.onDeleteFamily gets the response, or null on failure.
     */
    override fun loadFamilyDetail(id: String) {
        model.deleteFamily(id)
            .subscribeWithLifecycle(object :
                BaseSubscriber<MyInfoSimpleRsp>(view, context, true) {
                override fun onNext(t: MyInfoSimpleRsp) {
                    view.onDeleteFamily(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.onDeleteFamily(null)
                }
            }, lifecycleProvider)
    }

    /**
     * Saves req through model.saveCertificate; view.onSaveCertificate gets the response, or null
     * after a failure.
     */
    override fun submitCertificateEdit(req: MyInfoCertificateEditReq) {
        model.saveCertificate(req)
            .subscribeWithLifecycle(object : BaseSubscriber<MyInfoSimpleRsp>(
                view, context, true
            ) {
                override fun onNext(t: MyInfoSimpleRsp) {
                    view.onSaveCertificate(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.onSaveCertificate(null)
                }
            }, lifecycleProvider)
    }

    /**
     * Loads parent categories for type, caches them only for two known types, and passes the list
     * back with type and fragment so the view can tell which request it answers.
     */
    override fun loadCategoryForFragment(
        type: String,
        fragment: MyInfoCertificateFragment
    ) {
        model.getParentCategories(type)
            .subscribeWithLifecycle(object : BaseSubscriber<MyInfoCategoryRsp>(
                view, context, true
            ) {
                override fun onNext(t: MyInfoCategoryRsp) {
                    // Example: type equal to categoryTypeNature fills fourthCategory,
                    // categoryTypeScale fills fifthCategory; any other type is shown but cached
                    // nowhere.
                    if (type == MyInfoCertificateFragmentItem.categoryTypeNature) {
                        fourthCategory = t
                    } else if (type == MyInfoCertificateFragmentItem.categoryTypeScale) {
                        fifthCategory = t
                    }
                    // The view is called whether or not the list was cached.
                    view.showParentCategories(t, type, fragment)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // A failed load leaves fourthCategory and fifthCategory as they were; the view
                    // still gets the type and fragment with null.
                    view.showParentCategories(null, type, fragment)
                }
            }, lifecycleProvider)
    }

    /**
     * Saves req through model.saveEducation; view.onSaveEducation gets the response, or null after
     * a failure.
     */
    override fun submitEducationEdit(req: MyInfoEducationEditReq) {
        model.saveEducation(req)
            .subscribeWithLifecycle(object : BaseSubscriber<MyInfoSimpleRsp>(
                view, context, true
            ) {
                override fun onNext(t: MyInfoSimpleRsp) {
                    view.onSaveEducation(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.onSaveEducation(null)
                }
            }, lifecycleProvider)
    }

    /**
     * Loads the list from model.getEducationCategories and always caches a success in
     * sixthCategory, whatever fragment asked.
     */
    override fun loadSixthCategory(fragment: MyInfoCertificateFragment) {
        model.getEducationCategories()
            .subscribeWithLifecycle(object : BaseSubscriber<MyInfoCategoryRsp>(
                view, context, true
            ) {
                override fun onNext(t: MyInfoCategoryRsp) {
                    sixthCategory = t
                    view.showEducationCategories(t, fragment)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.showEducationCategories(null, fragment)
                }
            }, lifecycleProvider)
    }

    /**
     * Saves req through model.saveWork; view.onSaveWork gets the response, or null after a
     * failure.
     */
    override fun submitWorkEdit(req: MyInfoWorkEditReq) {
        model.saveWork(req)
            .subscribeWithLifecycle(object : BaseSubscriber<MyInfoSimpleRsp>(
                view, context, true
            ) {
                override fun onNext(t: MyInfoSimpleRsp) {
                    view.onSaveWork(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.onSaveWork(null)
                }
            }, lifecycleProvider)
    }

    /**
     * Saves req through model.saveFamily; view.onSaveFamily gets the response, or null after a
     * failure.
     */
    override fun submitFamilyEdit(req: MyInfoFamilyEditReq) {
        model.saveFamily(req)
            .subscribeWithLifecycle(object : BaseSubscriber<MyInfoSimpleRsp>(
                view, context, true
            ) {
                override fun onNext(t: MyInfoSimpleRsp) {
                    view.onSaveFamily(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.onSaveFamily(null)
                }
            }, lifecycleProvider)
    }

    /**
     * Loads sub categories for type and caches them by type before the view sees them.
     */
    override fun loadCategoryByType(type: String, fragment: MyInfoCertificateFragment) {
        model.getSubCategories(type)
            .subscribeWithLifecycle(object : BaseSubscriber<MyInfoCategoryRsp>(
                view, context, true
            ) {
                override fun onNext(t: MyInfoCategoryRsp) {
                    // Example: categoryTypeName fills firstCategory, categoryTypeCategory fills
                    // secondCategory, categoryTypePost fills thirdCategory; any other type is only
                    // shown.
                    if (type == MyInfoCertificateFragmentItem.categoryTypeName) {
                        firstCategory = t
                    } else if (type == MyInfoCertificateFragmentItem.categoryTypeCategory) {
                        secondCategory = t
                    } else if (type == MyInfoCertificateFragmentItem.categoryTypePost) {
                        thirdCategory = t
                    }
                    view.showSubCategories(t, type, fragment)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.showSubCategories(null, type, fragment)
                }
            }, lifecycleProvider)
    }

    /**
     * Each cache is written only by a successful load in this class or by outside code through its
     * public setter; concurrent loads of the same type leave whichever answer came last.
     */
    var firstCategory: MyInfoCategoryRsp? = null
    var secondCategory: MyInfoCategoryRsp? = null
    var thirdCategory: MyInfoCategoryRsp? = null
    var generalCategory: MyInfoCategoryRsp? = null
    var fourthCategory: MyInfoCategoryRsp? = null
    var fifthCategory: MyInfoCategoryRsp? = null
    var sixthCategory: MyInfoCategoryRsp? = null

    // The caches under the getter names the edit screen calls.
    @JvmName("firstCategoryOf") fun getFirstCategory() = firstCategory
    @JvmName("secondCategoryOf") fun getSecondCategory() = secondCategory
    @JvmName("thirdCategoryOf") fun getThirdCategory() = thirdCategory
    @JvmName("generalCategoryOf") fun getGeneralCategory() = generalCategory
    @JvmName("fourthCategoryOf") fun getFourthCategory() = fourthCategory
    @JvmName("fifthCategoryOf") fun getFifthCategory() = fifthCategory
    @JvmName("sixthCategoryOf") fun getSixthCategory() = sixthCategory

    /**
     * Loads the list from model.getCertificateCategories and caches a success in generalCategory,
     * the only place this class sets that field.
     */
    override fun loadGeneralCategory(fragment: MyInfoCertificateFragment) {
        model.getCertificateCategories()
            .subscribeWithLifecycle(object : BaseSubscriber<MyInfoCategoryRsp>(
                view, context, true
            ) {
                override fun onNext(t: MyInfoCategoryRsp) {
                    generalCategory = t
                    view.showCertificateCategories(t, fragment)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.showCertificateCategories(null, fragment)
                }
            }, lifecycleProvider)
    }

}
