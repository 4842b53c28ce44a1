/*
 * Drives the technology payment list screen: it loads the category and department filters and
 * pages the payment list. It also keeps the last filter choices and list data in fields the view
 * can read. Each success handler updates its field before calling the view, so the view already
 * sees new values inside its callback. On failure the fields keep their earlier values, and the
 * view receives null.
 */
package com.vellevex.project.ui.activity.Oversee.mvp

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.ApprovalChoiceBean
import com.vellevex.project.ui.activity.Oversee.bean.TechnologyFilterCategoryRsp
import com.vellevex.project.ui.activity.Oversee.bean.TechnologyFilterDeptRsp
import com.vellevex.project.ui.activity.Oversee.bean.TechnologyPayListReq
import com.vellevex.project.ui.activity.Oversee.bean.TechnologyPayListRsp

class TechnologyPayListPresenter : TechnologyPayListContract.Presenter() {
    /**
     * This field is kept separate from the parameter of loadList, which sends whatever request it
     * is given.
     */
    val req = TechnologyPayListReq()
    /**
     * This field stays null until the first category response arrives and is then replaced on each
     * success.
     */
    var categoryChoices: List<ApprovalChoiceBean>? = null
    var deptChoices: List<ApprovalChoiceBean>? = null
    /**
     * This field holds only the data from the latest list response, because the next-page loads
     * replace it rather than adding to it.
     */
    var listItems: List<TechnologyPayListRsp.ListItem>? = null

    fun loadCategoryFilter() {
        model.loadCategoryFilter().subscribeWithLifecycle(object : BaseSubscriber<TechnologyFilterCategoryRsp>(
                view, context
        ) {
            override fun onNext(t: TechnologyFilterCategoryRsp) {
                // Assigning the field before showCategoryFilter means a view reading
                // categoryChoices in that callback gets this response's items.
                categoryChoices = t.filterItems()
                view.showCategoryFilter(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showCategoryFilter(null)
            }
        }, lifecycleProvider)
    }

    fun loadDeptFilter() {
        model.loadDeptFilter().subscribeWithLifecycle(object : BaseSubscriber<TechnologyFilterDeptRsp>(
                view, context
        ) {
            override fun onNext(t: TechnologyFilterDeptRsp) {
                // As with categories, deptChoices is set before showDeptFilter, and on error it
                // keeps the previous list.
                deptChoices = t.filterItems()
                view.showDeptFilter(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showDeptFilter(null)
            }
        }, lifecycleProvider)
    }

    fun loadList(req: TechnologyPayListReq, refresh: Boolean) {
        // The !refresh argument is passed to BaseSubscriber in the same way as in the review list
        // presenter.
        model.loadList(req).subscribeWithLifecycle(object : BaseSubscriber<TechnologyPayListRsp>(
                view, context, !refresh
        ) {
            override fun onNext(t: TechnologyPayListRsp) {
                // listItems becomes t.data, so after a page 2 load it holds page 2 only.
                listItems = t.data
                view.showList(t, refresh)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showList(null, refresh)
            }
        }, lifecycleProvider)
    }
}
