/*
 * Drives the project review add screen through three independent requests: pre-fill info, an
 * existing review, and submission. The two loaders store the response's data field on the
 * presenter before notifying the view, so the activity can read it later. Every error path calls
 * the same view method with null.
 */
package com.vellevex.project.ui.activity.Oversee.mvp

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.ui.activity.Oversee.bean.ProjectReviewAddPreRsp
import com.vellevex.project.ui.activity.Oversee.bean.ProjectReviewDetailRsp

class ProjectReviewAddPresenter: ProjectReviewAddContract.Presenter() {
    /**
     * Set only in loadPreInfo's onNext; it stays null until that succeeds, and a failed reload
     * keeps the previous value.
     */
    var preRootData: ProjectReviewAddPreRsp.RootData? = null
    /**
     * Set only in loadDetail's onNext, from t.data, which may itself be null; errors leave it
     * unchanged.
     */
    var detailRootData: com.vellevex.project.ui.activity.Oversee.bean.ProjectReviewDetailRsp.RootData? = null

    fun loadPreInfo(projectId: String) {
        subscribeWithLifecycle(
            model.fetchPreInfo(projectId),
            object : BaseSubscriber<ProjectReviewAddPreRsp>(view, context, false, false) {
                override fun onNext(t: ProjectReviewAddPreRsp) {
                    // Stored before the view call, so showPreInfo can already read preRootData.
                    preRootData = t.data
                    view.showPreInfo(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.showPreInfo(null)
                }
            },
            lifecycleProvider
        )
    }

    fun loadDetail(id: String) {
        subscribeWithLifecycle(
            model.fetchDetail(id),
            object : BaseSubscriber<ProjectReviewDetailRsp>(view, context, false, false) {
                override fun onNext(t: ProjectReviewDetailRsp) {
                    // Stored before showDetail runs, so the view can read detailRootData inside
                    // that callback.
                    detailRootData = t.data
                    view.showDetail(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.showDetail(null)
                }
            },
            lifecycleProvider
        )
    }

    /**
     * Sends req as given; the presenter does not check it or merge it with preRootData or
     * detailRootData.
     */
    fun submit(req: ProjectReviewDetailRsp.RootData) {
        subscribeWithLifecycle(
            model.submit(req),
            object : BaseSubscriber<SimpleBeanRsp>(view, context) {
                override fun onNext(t: SimpleBeanRsp) {
                    view.showSubmitResult(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // A null result tells the view the submit failed; the base handler has already
                    // run.
                    view.showSubmitResult(null)
                }
            },
            lifecycleProvider
        )
    }

}
