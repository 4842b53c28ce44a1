/*
 * Serves the question list screen. loadQuestionList passes the list response, or null on error, to
 * showQuestionList. loadQuestionState sends an id to model.deleteQuestion.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.QuestionListReq
import com.vellevex.project.bean.QuestionListRsp
import com.vellevex.project.mvp.contract.QuestionListContract

class QuestionListPresenter : QuestionListContract.Presenter() {

    fun loadQuestionList(req: QuestionListReq) {
        model.getQuestionList(req).subscribeWithLifecycle(object : BaseSubscriber<QuestionListRsp>(view, context, false) {
            override fun onNext(t: QuestionListRsp) {
                view.showQuestionList(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showQuestionList(null)
            }
        }, lifecycleProvider)
    }

    /**
     * state is not sent with the request; it is only handed back to onDeleteQuestionResult beside
     * the response. With no onError override, failures reach only BaseSubscriber's handling.
     */
    fun loadQuestionState(id: String, state: Int) {
        model.deleteQuestion(id).subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(view, context, false) {
            override fun onNext(t: SimpleBeanRsp) {
                view.onDeleteQuestionResult(t, state)
            }
        }, lifecycleProvider)
    }
}
