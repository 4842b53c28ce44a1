/*
 * Loads a person's certificate, education, work and family records by phone, one model call per
 * kind. Each success is stored in a public nullable field and then passed to the view with the
 * caller's refresh flag unchanged. A failure goes through BaseSubscriber's handling, then the view
 * gets null and the stored value stays as it was. The four loads are independent and may run in
 * any order.
 */
package com.vellevex.user.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.user.bean.MyInfoCertificateRsp
import com.vellevex.user.bean.MyInfoEducationRsp
import com.vellevex.user.bean.MyInfoFamilyRsp
import com.vellevex.user.bean.MyInfoWorkRsp
import com.vellevex.user.mvp.contract.MyInfoCertificateContract

class MyInfoCertificatePresenter() :
    MyInfoCertificateContract.Presenter() {
    /**
     * refresh is not read here; it is handed to showEducationRecords as given.
     */
    override fun loadEducationRecords(phone: String, refresh: Boolean) {
        model.getEducations(phone)
            .subscribeWithLifecycle(object : BaseSubscriber<MyInfoEducationRsp>(
                view, context, false
            ) {
                override fun onNext(t: MyInfoEducationRsp) {
                    // The field is set before the view is called, so a view callback that reads
                    // educationRsp already sees this response.
                    educationRsp = t
                    view.showEducationRecords(t, refresh)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.showEducationRecords(null, refresh)
                }
            }, lifecycleProvider)
    }

    override fun loadFamilyRecords(phone: String, refresh: Boolean) {
        model.getFamilies(phone)
            .subscribeWithLifecycle(object : BaseSubscriber<MyInfoFamilyRsp>(
                view, context, false
            ) {
                override fun onNext(t: MyInfoFamilyRsp) {
                    familyRsp = t
                    view.showFamilyRecords(t, refresh)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.showFamilyRecords(null, refresh)
                }
            }, lifecycleProvider)

    }

    override fun loadWorkRecords(phone: String, refresh: Boolean) {
        model.getWorks(phone)
            .subscribeWithLifecycle(object : BaseSubscriber<MyInfoWorkRsp>(
                view, context, false
            ) {
                override fun onNext(t: MyInfoWorkRsp) {
                    workRsp = t
                    view.showWorkRecords(t, refresh)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.showWorkRecords(null, refresh)
                }
            }, lifecycleProvider)
    }

    /**
     * Each field is null until its load first succeeds and is replaced by each later success;
     * nothing here clears it.
     */
    var certificateRsp: MyInfoCertificateRsp? = null
    var educationRsp: MyInfoEducationRsp? = null
    var workRsp: MyInfoWorkRsp? = null
    var familyRsp: MyInfoFamilyRsp? = null
    /**
     * Same flow as the other loads: certificateRsp is updated, then showCertificateRecords gets
     * the response, or null on failure.
     */
    override fun loadCertificateRecords(phone: String, refresh: Boolean) {
        model.getCertificates(phone)
            .subscribeWithLifecycle(object : BaseSubscriber<MyInfoCertificateRsp>(
                view, context, false
            ) {
                override fun onNext(t: MyInfoCertificateRsp) {
                    certificateRsp = t
                    view.showCertificateRecords(t, refresh)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.showCertificateRecords(null, refresh)
                }
            }, lifecycleProvider)
    }

}
