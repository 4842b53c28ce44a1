/*
 * Loads one license's detail by calling the inherited model with both ids and sending each
 * AdminLicenseDetailRsp to view.showLicenseDetail. There is no onError override, so on failure
 * only BaseSubscriber's handling runs.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.AdminLicenseDetailRsp
import com.vellevex.project.mvp.contract.AdminLicenseDetailContract

class AdminLicenseDetailPresenter : AdminLicenseDetailContract.Presenter() {

    fun loadLicenseDetail(id: String, administrativeId: String) {
        model.getLicenseDetail(id, administrativeId)
            .subscribeWithLifecycle(object : BaseSubscriber<AdminLicenseDetailRsp>(view, context, true) {
                override fun onNext(t: AdminLicenseDetailRsp) {
                    view.showLicenseDetail(t)
                }
            }, lifecycleProvider)
    }


}
