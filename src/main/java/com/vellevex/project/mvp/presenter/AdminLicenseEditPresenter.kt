/*
 * Saves an edited license and uploads its file. Each request is a model Observable subscribed
 * through subscribeWithLifecycle with the presenter's lifecycleProvider, and both subscribers pass
 * true as BaseSubscriber's third argument.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.AdminLicenseDetailRsp
import com.vellevex.project.mvp.contract.AdminLicenseEditContract
import okhttp3.MultipartBody

class AdminLicenseEditPresenter : AdminLicenseEditContract.Presenter() {

    /**
     * The whole SimpleBeanRsp reaches showSaveResult; without an onError override, a failed save
     * never calls it.
     */
    fun saveLicense(adminLicenseDetailRsp: AdminLicenseDetailRsp) {
        model.saveLicense(adminLicenseDetailRsp)
            .subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(view, context, true) {
                override fun onNext(t: SimpleBeanRsp) {
                    view.showSaveResult(t)
                }
            }, lifecycleProvider)
    }

    fun uploadLicenseFile(file: MultipartBody.Part) {
        model.uploadLicenseFile(file)
            .subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(view, context, true) {
                // The response's data field is converted with toString before the view receives
                // it.
                override fun onNext(t: SimpleBeanRsp) {
                    view.showUploadResult(t.data.toString())
                }
                // super.onError runs first, then the view receives null, which marks the
                // failed-upload path for showUploadResult.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.showUploadResult(null)
                }
            }, lifecycleProvider)
    }

}
