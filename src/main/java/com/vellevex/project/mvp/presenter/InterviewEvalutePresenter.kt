/*
 * Loads an interview evaluation and submits edits to it, keeping the loaded data and a set of form
 * flags on the presenter for the view to read and set. Both requests show a loading indicator,
 * call super.onError on failure and then give the view null. Only evaluteData is written by the
 * presenter itself; the flags keep their defaults unless code outside this class changes them.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.InterviewEvaluteRsp
import com.vellevex.project.bean.InterviewEvaluteSubmitReq
import com.vellevex.project.mvp.contract.InterviewEvaluteContract

class InterviewEvalutePresenter : InterviewEvaluteContract.Presenter() {

    /**
     * Replaced with rsp.data on each successful load and left as it was when a load fails; null
     * before the first success.
     */
    var evaluteData: InterviewEvaluteRsp.EvaluteDataBean? = null
    var editable: Boolean = false

    var commentRequired = false
    var scoreRequired = false
    var attachmentRequired = false

    var readOnly: Boolean = false
    var submitted: Boolean = false
    var showSubmit: Boolean = true
    var showSave: Boolean = true

    var evaluteId: String? = null
    var state: String = "0"

    fun loadEvalute(id: String) {
        subscribeWithLifecycle(model.loadInterviewEvaluate(id), object : BaseSubscriber<InterviewEvaluteRsp>(
                view = mView,
                context=mContext,
                showLoading = true
        ) {
            override fun onNext(rsp: InterviewEvaluteRsp) {
                evaluteData = rsp.data
                mView.showEvalute(res = rsp)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView.showEvalute(res = null)
            }
        }, lifecycleProvider)
    }

    /**
     * The state parameter shadows the state field, so showSubmitResult receives the argument, and
     * the field is neither read nor changed here.
     */
    fun submitEvalute(req: InterviewEvaluteSubmitReq, state: String) {
        subscribeWithLifecycle(model.submitInterviewEvaluate(req), object : BaseSubscriber<SimpleBeanRsp>(
                view = mView,
                context=mContext,
                showLoading = true
        ) {
            override fun onNext(rsp: SimpleBeanRsp) {
                mView.showSubmitResult(result = rsp, state = state)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView.showSubmitResult(result = null, state = state)
            }
        }, lifecycleProvider)
    }

}
