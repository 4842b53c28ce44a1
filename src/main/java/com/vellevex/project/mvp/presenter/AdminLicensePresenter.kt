/*
 * Fetches a project's license list and hands it to the view, passing false as BaseSubscriber's
 * third argument where the detail and edit presenters pass true.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.AdminLicenseListRsp
import com.vellevex.project.mvp.contract.AdminLicenseContract

class AdminLicensePresenter : AdminLicenseContract.Presenter() {

    fun loadLicenses(projectId: String) {
        model.getLicenseList(projectId)
            .subscribeWithLifecycle(object : BaseSubscriber<List<AdminLicenseListRsp>>(view, context, false) {
                override fun onNext(t: List<AdminLicenseListRsp>) {
                    view.showLicenseList(t)
                }

                // After the base error handling, the view is called with null, so a failed load
                // still reaches showLicenseList.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.showLicenseList(null)
                }
            }, lifecycleProvider)
    }

}
