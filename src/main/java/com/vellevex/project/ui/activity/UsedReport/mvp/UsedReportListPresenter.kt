/*
 * Loads the used-report list and passes it to the view. The model's Observable is subscribed
 * together with the lifecycle provider, and both success and failure end in a call to
 * showReportList.
 */
package com.vellevex.project.ui.activity.UsedReport.mvp

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.ui.activity.UsedReport.bean.UsedReportListRsp

class UsedReportListPresenter : UsedReportListContract.Presenter(){
    /**
     * Holds the url from the latest successful response; an error leaves the previous value in
     * place.
     */
    var url: String? = null
    fun loadReportList(year: String, type: String, id: String) {
        subscribeWithLifecycle(
            model.queryReportList(year, type, id),
            object : BaseSubscriber<UsedReportListRsp>(view, context, false) {
                override fun onNext(t: UsedReportListRsp) {
                    // Assigned before the view is called, so url is already current while
                    // showReportList runs.
                    url = t.data?.url
                    view.showReportList(t)
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    // After the base subscriber's own error handling, the view is told of the
                    // failure by receiving null.
                    view.showReportList(null)
                }
            },
            lifecycleProvider
        )
    }
}
