/*
 * Drives the paged work task list: each load sets the request's page number, fetches through the
 * Model, merges the page into items and then calls the View with the echoed flags, so items,
 * hasMore and totalCount are current when it runs. It also caches two filter lists by key and
 * forwards urge results.
 */
package com.vellevex.project.ui.activity.WorkTask.mvp

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.execute
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.ApprovalChoiceBean
import com.vellevex.project.ui.activity.Oversee.bean.TechnologyFilterCategoryRsp
import com.vellevex.project.ui.activity.WorkTask.bean.WorkTaskListReq
import com.vellevex.project.ui.activity.WorkTask.bean.WorkTaskListRsp

class WorkTaskListPresenter : WorkTaskListContract.Presenter() {

    val request = WorkTaskListReq()
    var totalCount = 0
    var approvalTypes: List<ApprovalChoiceBean>?=null
    var approvalStatuses: List<ApprovalChoiceBean>?=null
    val items = arrayListOf<WorkTaskListRsp.ListItem>()
    var hasMore = true

    fun loadWorkTaskList(req: WorkTaskListReq, isRefresh: Boolean, isLoadMore: Boolean) {

        // pageNo is changed on the passed req itself, so load-more must reuse the same object;
        // other loads restart at page 0.
        if (isLoadMore.not()) {
            req.pageNo = 0
        } else {
            req.pageNo++
        }
        mModel.loadWorkTaskList(req).execute(object : BaseSubscriber<WorkTaskListRsp>(mView, context, isRefresh.not()) {
            override fun onNext(t: WorkTaskListRsp) {

                // Cleared only once a non-load-more response arrives, so a failed reload keeps the
                // old rows, while an empty reload leaves the list empty.
                if (isLoadMore.not()) {
                    items.clear()
                }

                if (t.data?.data.isNullOrEmpty()) {
                    hasMore = false
                } else {
                    // A full page suggests more remain: with pageSize 10, 10 rows give true and 7
                    // give false.
                    hasMore = t.data!!.data!!.size >= req.pageSize
                    items.addAll(t.data!!.data!!)
                }
                totalCount = t.data?.isPrincipal ?: 0
                mView.onWorkTaskListLoaded(t, isRefresh, isLoadMore)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // Rolls back the increment made before the call so the next load-more retries the
                // same page.
                if (isLoadMore) {
                    req.pageNo--
                }
                mView.onWorkTaskListLoaded(null, isRefresh, isLoadMore)
            }
        }, lifecycleProvider)
    }

    fun loadTechnologyFilter(key: String, type: String) {
        mModel.loadTechnologyFilter(key, type).execute(object : BaseSubscriber<TechnologyFilterCategoryRsp>(mView, context) {
            override fun onNext(t: TechnologyFilterCategoryRsp) {

                // Only these two keys are cached; any other key still reaches the View.
                if (key == "GXZ_ASSIGN_TYPE") {
                    approvalTypes = t.filterItems(false)
                } else if (key == "GXZ_ASSIGN_WORK_STATUS") {
                    approvalStatuses = t.filterItems(false)
                }

                mView.onTechnologyFilterLoaded(t, key)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView.onTechnologyFilterLoaded(null, key)
            }
        }, lifecycleProvider)
    }

    fun urgeWorkTask(id: String){
        mModel.urgeWorkTask(id).execute(object : BaseSubscriber<SimpleBeanRsp>(mView, context) {
            override fun onNext(t: SimpleBeanRsp) {
                mView.onUrgeResult(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView.onUrgeResult(null)
            }
        }, lifecycleProvider)
    }

}
