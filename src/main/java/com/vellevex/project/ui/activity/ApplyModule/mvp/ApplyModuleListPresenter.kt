/*
 * Loads pages of work samples, filter options and deletes for the list screen, and keeps the list
 * state between calls. loadList builds up the items from each page and updates hasMore and
 * workSample from the response. It then calls view.showList, so the view can read getItems,
 * isHasMore and isWorkSample inside that callback. loadFilterData keeps the latest filter data,
 * and deleteModule only reports back. State changes only on success; errors just tell the view
 * with null.
 */
package com.vellevex.project.ui.activity.ApplyModule.mvp

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.ui.activity.ApplyModule.bean.ApplyModuleFilterReq
import com.vellevex.project.ui.activity.ApplyModule.bean.ApplyModuleFilterRsp
import com.vellevex.project.ui.activity.ApplyModule.bean.ApplyModuleListReq
import com.vellevex.project.ui.activity.ApplyModule.bean.ApplyModuleListRsp

class ApplyModuleListPresenter : ApplyModuleListContract.Presenter() {

    /**
     * Held as a single instance for callers. loadList uses the request passed to it, not this
     * field.
     */
    val listRequest = ApplyModuleListReq()

    /**
     * Set from the last successful filter response and left unchanged on error. It may hold null
     * if the response carried no data.
     */
    var filterData: ApplyModuleFilterRsp.RootData? = null

    /**
     * Returned by getItems as the same list object, not a copy, so later loads change what an
     * earlier caller holds.
     */
    private val items = ArrayList<ApplyModuleListRsp.ListItem>()

    fun getItems(): List<ApplyModuleListRsp.ListItem> = items

    /**
     * Stays false until a list response arrives.
     */
    private var workSample = false

    fun isWorkSample() = workSample

    private var hasMore = false

    fun isHasMore() = hasMore

    /**
     * On success, clears or appends items, updates the flags and then calls showList. On error, it
     * leaves all state as it was and calls showList(null, loadMore).
     */
    fun loadList(req: ApplyModuleListReq, loadMore: Boolean) {
        model.fetchList(req)
                .subscribeWithLifecycle(object : BaseSubscriber<ApplyModuleListRsp>(
                        view,
                        context,
                        false
                ) {
                    // Worked example with pageSize 20: a page of 20 rows sets hasMore true, while
                    // a page of 7 rows, or one with null data, sets it false.
                    override fun onNext(t: ApplyModuleListRsp) {
                        // A fresh load clears the list before adding, so the first page replaces
                        // the old results. A load-more keeps them and appends.
                        if (!loadMore) {
                            items.clear()
                        }

                        // a page shorter than the requested size marks the end of the list
                        hasMore = req.pageSize <= (t.data?.data?.size ?: 0)

                        // Null or empty pages add nothing. The double !! on the next line relies
                        // on this check.
                        if (t.data?.data?.isNotEmpty() == true) {
                            items.addAll(t.data!!.data!!)
                        }

                        // A missing data object or any value other than 1 sets the flag back to
                        // false.
                        workSample = t.data?.workSampleRole == 1

                        // Called last, so the view sees items and flags already updated.
                        view.showList(t, loadMore)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.showList(null, loadMore)
                    }
                }, lifecycleProvider)

    }

    /**
     * Subscribes to the filter request and, on success, stores t.data before calling showFilter.
     */
    fun loadFilterData(req: ApplyModuleFilterReq) {

        model.fetchFilter(req)
                .subscribeWithLifecycle(object : BaseSubscriber<ApplyModuleFilterRsp>(
                        view,
                        context,
                        false
                ) {
                    override fun onNext(t: ApplyModuleFilterRsp) {

                        filterData = t.data
                        view.showFilter(t)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.showFilter(null)
                    }
                }, lifecycleProvider)

    }

    /**
     * items is changed only by loadList, so a deleted entry stays in getItems until the list is
     * loaded again.
     */
    fun deleteModule(id: String) {

        model.deleteModule(id)
                .subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(
                        view,
                        context,
                        true
                ) {
                    override fun onNext(t: SimpleBeanRsp) {

                        view.showDeleteResult(t)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.showDeleteResult(null)
                    }
                }, lifecycleProvider)

    }
}
