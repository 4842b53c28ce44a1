/*
 * Drives the certificate list screen through paged loading, filter options and export. loadList
 * keeps the paging state: it sets or advances pageNo on the request, replaces or appends items in
 * listItems, and updates hasMore from the page size. loadFilter stores approvalChoices before
 * telling the view, and exportLog only forwards its result. Each call subscribes through
 * subscribeWithLifecycle with lifecycleProvider, and on error the view receives null after the
 * base subscriber's handling.
 */
package com.vellevex.project.ui.activity.RegistrationCertificate.mvp

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.ApprovalChoiceBean
import com.vellevex.project.bean.LogPrintExportRsp
import com.vellevex.project.ui.activity.RegistrationCertificate.bean.RCFilterReq
import com.vellevex.project.ui.activity.RegistrationCertificate.bean.RCFilterRsp
import com.vellevex.project.ui.activity.RegistrationCertificate.bean.RCListReq
import com.vellevex.project.ui.activity.RegistrationCertificate.bean.RCListRsp

class RCListPresenter : RCListContract.Presenter() {

    /**
     * Filled by loadFilter, and stays null until filter options have arrived.
     */
    var approvalChoices: List<ApprovalChoiceBean>? = null
    val listReq = RCListReq()
    /**
     * Accumulates items across pages, and a first load clears it when its response arrives.
     */
    val listItems = arrayListOf<RCListRsp.ListItem>()
    /**
     * Starts true; after each page, true means the last page has come (the list reads it so).
     */
    var hasMore: Boolean = true

    /**
     * 加载列表
     */
    fun loadList(req: RCListReq, isLoadMore: Boolean) {
        // pageNo is changed on req itself, so load-more counts up from whatever that object holds:
        // a first load sets 1, then two load-more calls ask for pages 2 and 3.
        if (!isLoadMore) {
            req.pageNo = 1
        } else {
            req.pageNo += 1
        }

        subscribeWithLifecycle(
            model.fetchList(req), object : BaseSubscriber<RCListRsp>(
                view, context
            ) {
                override fun onNext(response: RCListRsp) {
                    if (!isLoadMore) {
                        // Cleared only once the new first page arrives, so the old items stay
                        // until then and are kept if the request fails.
                        listItems.clear()
                    }
                    // An empty or missing page counts as the last one and adds nothing to the
                    // list.
                    if (response.data.isNullOrEmpty()) {
                        hasMore = true
                    } else {
                        // A short page is the last one. With pageSize 20, a page of 15 items gives
                        // hasMore true (no more to load), while exactly 20 items gives false.
                        hasMore = response.data!!.size < req.pageSize
                        if (!response.data.isNullOrEmpty()) {
                            listItems.addAll(response.data!!)
                        }
                    }
                    view.showList(response, isLoadMore)
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    view.showList(null, isLoadMore)
                }
            }, lifecycleProvider
        )
    }

    /**
     * 加载列表筛选项过滤条件
     */
    fun loadFilter(req: RCFilterReq) {
        subscribeWithLifecycle(
            model.fetchFilter(req), object : BaseSubscriber<RCFilterRsp>(
                view, context
            ) {
                override fun onNext(response: RCFilterRsp) {
                    // Stored before showFilter runs, so the view can already read approvalChoices
                    // when it is called.
                    approvalChoices = RCFilterRsp.create(data = response.data, isSelect = true)
                    view.showFilter(response)
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    view.showFilter(null)
                }
            }, lifecycleProvider
        )
    }


    fun exportLog(req: RCListReq) {
        subscribeWithLifecycle(
            model.exportLog(req),
            object : BaseSubscriber<LogPrintExportRsp>(view, context) {
                override fun onNext(response: LogPrintExportRsp) {
                    view.showExport(response)
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    view.showExport(null)
                }
            }, lifecycleProvider
        )
    }
}
