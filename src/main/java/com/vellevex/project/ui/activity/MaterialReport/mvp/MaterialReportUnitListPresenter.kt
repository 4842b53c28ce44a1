/*
 * Loads units, keeps the last successful result for later lookups through getUnits, and passes
 * each response, or null on error, to the view.
 */
package com.vellevex.project.ui.activity.MaterialReport.mvp

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.ApprovalChoiceBean
import com.vellevex.project.ui.activity.MaterialReport.bean.MaterialReportUnitReq
import com.vellevex.project.ui.activity.MaterialReport.bean.MaterialReportUnitRsp

class MaterialReportUnitListPresenter : MaterialReportUnitListContract.Presenter() {
    /**
     * Null until the first successful load. A failed load keeps the previous value.
     */
    private var units: List<ApprovalChoiceBean>? = null

    fun getUnits() = units

    fun loadUnits(req: MaterialReportUnitReq) {
        model.queryUnits(req)
            .subscribeWithLifecycle(object : BaseSubscriber<MaterialReportUnitRsp>(mView, mContext, false) {
                override fun onNext(t: MaterialReportUnitRsp) {
                    // The qualified this makes sure the assignment targets the presenter's field
                    // and not a same-named member of the subscriber.
                    this@MaterialReportUnitListPresenter.units = t.comment
                    mView.showUnits(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView.showUnits(null)
                }
            }, lifecycleProvider)
    }
}
