/*
 * Drives the add and edit report screen. It holds the request objects and picked-media lists that
 * the activity fills in, and it runs the three model calls, passing each result to the matching
 * view callback. Every call subscribes through subscribeWithLifecycle with lifecycleProvider. On
 * error, the base subscriber's onError runs first and the view then gets null.
 */
package com.vellevex.project.ui.activity.MaterialReport.mvp

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.ui.activity.MaterialReport.bean.MaterialReportCheckReq
import com.vellevex.project.ui.activity.MaterialReport.bean.MaterialReportDetailRsp
import com.vellevex.project.ui.activity.MaterialReport.bean.MaterialReportSubmitReq
import com.luck.picture.lib.entity.LocalMedia

class MaterialReportAddPresenter : MaterialReportAddContract.Presenter() {

    /**
     * Mutable state that lives as long as the presenter and is shared with the activity through
     * these fields or the getters below. Nothing in this class resets it.
     */
    internal var checkReq = MaterialReportCheckReq()
    internal var submitReq = MaterialReportSubmitReq()
    /**
     * Both lists start empty and hold LocalMedia entries from the picture selector library.
     */
    internal var  images = arrayListOf<LocalMedia>()
    internal var  attachments = arrayListOf<LocalMedia>()


    /**
     * Sends the request it is given rather than checkReq, so the caller picks what to send. Its
     * BaseSubscriber is built with false, while the other two calls pass true.
     */
    fun loadDetail(req: MaterialReportCheckReq) {
        model.queryDetail(req)
            .subscribeWithLifecycle(object : BaseSubscriber<MaterialReportDetailRsp>(mView, mContext, false) {
                override fun onNext(t: MaterialReportDetailRsp) {
                    mView.showDetail(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView.showDetail(null)
                }
            }, lifecycleProvider)
    }
    fun loadDetailForEdit(req: MaterialReportCheckReq) {

        model.queryDetailForEdit(req)
            .subscribeWithLifecycle(object : BaseSubscriber<MaterialReportDetailRsp>(mView, mContext, true) {
                override fun onNext(t: MaterialReportDetailRsp) {
                    mView.showDetailForEdit(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView.showDetailForEdit(null)
                }
            }, lifecycleProvider)
    }

    /**
     * These getters return the held instances themselves, not copies, so edits made through them
     * change the presenter's state.
     */
    fun getCheckReq(): MaterialReportCheckReq {
        return checkReq
    }

    fun getAttachments(): ArrayList<LocalMedia> {
        return attachments
    }

    fun getImages(): ArrayList<LocalMedia> {
        return images
    }

    fun getSubmitReq(): MaterialReportSubmitReq {
        return submitReq
    }

    /**
     * Submits whatever request is passed in. The caller usually hands in submitReq after filling
     * it, but nothing here enforces that.
     */
    fun submitReport(req: MaterialReportSubmitReq) {

        model.submitReport(req)
            .subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(mView, mContext, true) {
                override fun onNext(t: SimpleBeanRsp) {
                    mView.showSubmitResult(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView.showSubmitResult(null)
                }
            }, lifecycleProvider)
    }
}
