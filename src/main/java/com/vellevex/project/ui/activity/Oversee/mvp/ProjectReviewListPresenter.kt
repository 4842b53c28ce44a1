/*
 * Runs the review list and delete requests and passes their results to the view. Each call
 * subscribes through subscribeWithLifecycle with lifecycleProvider. On failure the base subscriber
 * handles the error first, and then the view receives null.
 */
package com.vellevex.project.ui.activity.Oversee.mvp

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.ui.activity.Oversee.bean.ProjectReviewListReq
import com.vellevex.project.ui.activity.Oversee.bean.ProjectReviewListRsp
import com.vellevex.base.bean.SimpleBeanRsp

class ProjectReviewListPresenter : ProjectReviewListContract.Presenter() {
    /**
     * loadList does not read this field and works on its own parameter instead, so changes here
     * only matter if the caller passes this object in.
     */
    val req = ProjectReviewListReq()

    fun loadList(req: ProjectReviewListReq, refresh: Boolean) {
        // BaseSubscriber gets !refresh as its third argument, so this value is false on a refresh
        // and true when loading further pages.
        model.loadList(req).subscribeWithLifecycle(object : BaseSubscriber<ProjectReviewListRsp>(
                view, context, !refresh
        ) {
            override fun onNext(t: ProjectReviewListRsp) {
                view.showList(t, refresh)
            }

            // super.onError runs before the view callback, and the view then gets null with the
            // same refresh flag, which keeps a failed refresh distinct from a failed next-page
            // load.
            override fun onError(e: Throwable) {
                super.onError(e)
                view.showList(null, refresh)
            }
        }, lifecycleProvider)
    }

    fun deleteReview(id: String) {
        model.deleteReview(id).subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(
                view, context
        ) {
            override fun onNext(t: SimpleBeanRsp) {
                view.showDeleteResult(t)
            }

            // A null result tells the view the delete did not come back with a response, so it
            // must not assume the item is gone.
            override fun onError(e: Throwable) {
                super.onError(e)
                view.showDeleteResult(null)
            }
        }, lifecycleProvider)
    }
}
