/*
 * Loads report pages into a growing items list and tracks whether another page exists. The caller
 * chooses first-page or next-page loading through loadMore, and the view is told after items and
 * hasMore are updated.
 */
package com.vellevex.project.ui.activity.MaterialReport.mvp

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.LogPrintExportRsp
import com.vellevex.project.ui.activity.MaterialReport.bean.MaterialReportListDownloadReq
import com.vellevex.project.ui.activity.MaterialReport.bean.MaterialReportListRsp
import com.vellevex.project.ui.activity.MaterialReport.bean.MaterialReportUnitReq

class MaterialReportListPresenter : MaterialReportListContract.Presenter() {

    var hasMore = false
    val items = arrayListOf<MaterialReportListRsp.ListItem>()
    /**
     * Default query with 20 rows per page. loadList uses whatever request it is given, so this
     * only takes effect when the caller passes it in.
     */
    var reportListReq = MaterialReportUnitReq(pageSize = 20)

    fun loadList(req: MaterialReportUnitReq, loadMore: Boolean) {
        model.queryList(req)
            .subscribeWithLifecycle(object : BaseSubscriber<MaterialReportListRsp>(mView, mContext, false) {
                override fun onNext(t: MaterialReportListRsp) {
                    // Clearing happens only after a successful first-page response, so a failed
                    // refresh leaves the old items in place.
                    if (!loadMore) {
                        items.clear()
                    }
                    // Example: with pageTotal 3, pageNo 2 gives true and pageNo 3 gives false. A
                    // missing info object counts as 0, which makes this false.
                    hasMore = (t.info?.pageTotal ?: 0) > req.pageNo
                    // A null or empty page adds nothing, but hasMore has still been updated above.
                    if (!t.comment.isNullOrEmpty()) {
                        items.addAll(t.comment!!)
                    }
                    mView.showList(t, loadMore)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView.showList(null, loadMore)
                }
            }, lifecycleProvider)
    }


    fun exportLog(req: MaterialReportListDownloadReq) {
        model.exportLog(req)
            .subscribeWithLifecycle(object : BaseSubscriber<LogPrintExportRsp>(mView, mContext,true) {
                override fun onNext(t: LogPrintExportRsp) {
                    mView.showExportResult(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView.showExportResult(null)
                }
            }, lifecycleProvider)
    }
}
