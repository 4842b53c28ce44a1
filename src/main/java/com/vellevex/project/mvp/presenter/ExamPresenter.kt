/*
 * Loads exam data through the contract's model and hands each result to the view, with null
 * standing for a failed request. Each method passes the model's observable, an anonymous
 * BaseSubscriber and lifecycleProvider to subscribeWithLifecycle. The subscriber captures the
 * refresh flag and sends it back to the view unchanged on both paths.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.ExamHeaderRsp
import com.vellevex.project.bean.ExamListRsp
import com.vellevex.project.mvp.contract.ExamContract

class ExamPresenter : ExamContract.Presenter() {

    /**
     * Always runs with showLoading false, so the caller cannot ask for a loading indicator on the
     * header request, unlike loadExamList.
     */
    fun loadExamHeader(userId: String, refresh: Boolean) {
        subscribeWithLifecycle(model.loadExamHeader(userId), object : BaseSubscriber<ExamHeaderRsp>(
                view = mView,
                context=mContext,
                showLoading = false
        ) {
            override fun onNext(response: ExamHeaderRsp) {
                mView.showExamHeader(rsp = response, refresh = refresh)
            }

            // This override does not call super.onError, so the base subscriber's error handling
            // does not run for header failures, while it does in loadExamList.
            override fun onError(e: Throwable) {
                mView.showExamHeader(rsp = null, refresh = refresh)
            }

        }, lifecycleProvider)
    }

    fun loadExamList(userId: String, pageType: String, refresh: Boolean, showLoading: Boolean) {
        subscribeWithLifecycle(model.loadExamList(userId, pageType), object : BaseSubscriber<ExamListRsp>(
                view = mView,
                context=mContext,
                showLoading = showLoading
        ) {
            override fun onNext(response: ExamListRsp) {
                mView.showExamList(rsp = response, refresh = refresh)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView.showExamList(rsp = null, refresh = refresh)
            }

        }, lifecycleProvider)
    }
}
