/*
 * Presenter that runs the department adjustment export. downloadDeptAdjust subscribes to the
 * model's request, bound to lifecycleProvider, and reports the reply to the view through
 * showExportResult.
 */
package com.vellevex.project.ui.activity.NewPerformance.mvp

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.LogPrintExportRsp
import com.vellevex.project.ui.activity.NewPerformance.bean.PerformanceDeptDownloadReq

class PerformanceAdjustPresenter : PerformanceAdjustContract.Presenter() {


    fun downloadDeptAdjust(req:PerformanceDeptDownloadReq){
        model.downloadDeptAdjust(req).subscribeWithLifecycle(object :BaseSubscriber<LogPrintExportRsp>(view,context,true){
            override fun onNext(t: LogPrintExportRsp) {

                view.showExportResult(t)



            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // The base error handling runs first, then the view gets null, so showExportResult
                // is reached on failure as well as on success.
                view.showExportResult(null)
            }


        },lifecycleProvider)
    }

}
