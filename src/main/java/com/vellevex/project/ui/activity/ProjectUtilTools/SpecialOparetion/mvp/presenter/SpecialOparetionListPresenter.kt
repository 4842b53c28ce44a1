/*
 * Drives the special-operation list screen. It loads work types, an export result and pages of
 * records, and passes each to the view. After a failure it passes null instead, once
 * BaseSubscriber has handled the error. Pages accumulate in listBeans: a fresh load clears it and
 * a load-more appends to it. hasMore records whether another page may exist. Each showList call
 * carries isLoadMore, so the view can redraw fully or append.
 */
package com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.ApprovalChoiceBean
import com.vellevex.project.bean.LogPrintExportRsp
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.bean.SpecialOparetionConditionItem
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.bean.SpecialOparetionListRsp
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.bean.SpecialOparetionWorkTypeRsp
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.mvp.contract.SpecialOparetionListContract

class SpecialOparetionListPresenter : SpecialOparetionListContract.Presenter() {

    /**
     * Holds every record received since the last successful fresh load, in arrival order.
     */
    val listBeans = ArrayList<SpecialOparetionListRsp.ListBean>()

    /**
     * False until the first successful page; a failed load leaves it unchanged.
     */
    var hasMore = false

    var approvalChoices: ArrayList<ApprovalChoiceBean>? = null

    fun loadWorkTypes(projectId: String) {
        subscribeWithLifecycle(
                model
                        .loadWorkTypes(projectId),
                object : BaseSubscriber<List<SpecialOparetionWorkTypeRsp>>(view, context, true) {
                    override fun onNext(rsp: List<SpecialOparetionWorkTypeRsp>) {
                        view.showWorkTypes(rsp)
                    }
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.showWorkTypes(null)
                    }
                },
                lifecycleProvider
        )
    }

    fun loadList(reqItem: SpecialOparetionConditionItem.ReqItem, isLoadMore: Boolean) {
        subscribeWithLifecycle(
                model
                        .loadList(reqItem),
                object : BaseSubscriber<SpecialOparetionListRsp>(view, context, false) {
                    override fun onNext(rsp: SpecialOparetionListRsp) {
                        // Cleared only once a fresh load succeeds, so a failed refresh keeps the
                        // rows already shown.
                        if (!isLoadMore) {
                            listBeans.clear()
                        }

                        // A full page means more may follow: with size 10, a reply of 10 records
                        // sets true and one of 7 sets false. When the total is an exact multiple
                        // of the size, one more request returns an empty page before this becomes
                        // false.
                        hasMore = reqItem.size <= rsp.data.size
                        listBeans.addAll(rsp.data)

                        view.showList(rsp, isLoadMore)
                    }
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.showList(null, isLoadMore)
                    }
                },
                lifecycleProvider
        )
    }

    fun loadLogPrintExport(projectId: String) {
        subscribeWithLifecycle(
                model
                        .loadLogPrintExport(projectId),
                object : BaseSubscriber<LogPrintExportRsp>(view, context, true) {
                    override fun onNext(rsp: LogPrintExportRsp) {
                        view.showLogPrintExport(rsp)
                    }
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.showLogPrintExport(null)
                    }
                },
                lifecycleProvider
        )
    }
}
