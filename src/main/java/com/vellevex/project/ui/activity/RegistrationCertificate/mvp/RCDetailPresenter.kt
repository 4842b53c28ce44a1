/*
 * Loads a certificate detail and saves a record for the detail screen. Each method subscribes to
 * the matching Model Observable through subscribeWithLifecycle with the presenter's
 * lifecycleProvider, and forwards the result to the view. On error the base subscriber's handling
 * runs first, then the view receives null, so both view methods must accept null.
 */
package com.vellevex.project.ui.activity.RegistrationCertificate.mvp

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.ui.activity.RegistrationCertificate.bean.RCDetailReq
import com.vellevex.project.ui.activity.RegistrationCertificate.bean.RCDetailRsp
import com.vellevex.project.ui.activity.RegistrationCertificate.bean.RCRecordReq

class RCDetailPresenter : RCDetailContract.Presenter() {

    /**
     * 获取详情信息
     */
    fun loadDetail(req: RCDetailReq) {
        // showLoading is false here, whereas the list presenter's calls keep the BaseSubscriber
        // default.
        subscribeWithLifecycle(
            model.fetchDetail(req), object : BaseSubscriber<RCDetailRsp>(
                view, context, showLoading = false
            ) {
                override fun onNext(response: RCDetailRsp) {
                    view.showDetail(response)
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    view.showDetail(null)
                }
            }, lifecycleProvider
        )
    }

    /**
     * 记录操作
     */
    fun saveRecord(req: RCRecordReq) {
        // Follows the same flow as loadDetail, and the response is passed on as it is, without its
        // contents being checked.
        subscribeWithLifecycle(
            model.saveRecord(req), object : BaseSubscriber<SimpleBeanRsp>(
                view,
                context,
                showLoading = false
            ) {
                override fun onNext(response: SimpleBeanRsp) {
                    view.showRecordResult(response)
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    view.showRecordResult(null)
                }
            }, lifecycleProvider
        )
    }
}
