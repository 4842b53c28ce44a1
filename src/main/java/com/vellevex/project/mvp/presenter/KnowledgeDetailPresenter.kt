/*
 * Sends two knowledge-detail requests through the model and hands each outcome to the view.
 * submitPhone posts an id with a phone number, and loadFileExpired fetches an expiry response for
 * an id. On success each subscriber forwards the response. On error it first runs the base onError
 * and then passes null, so the view's callback runs once per request either way.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.KnowledgeFileExpiredRsp
import com.vellevex.project.mvp.contract.KnowledgeDetailContract

class KnowledgeDetailPresenter:KnowledgeDetailContract.Presenter(){
    override fun submitPhone(id:String,phone:String) {
        // The subscriber is built with true as its third argument, unlike loadFileExpired below,
        // which passes false.
        model.updateKnowledgeDetail(id,phone).subscribeWithLifecycle(
                object :BaseSubscriber<SimpleBeanRsp>(view, context,true) {
                    override fun onNext(t: SimpleBeanRsp) {
                        view.showUpdateKnowledgeDetailResult(t)
                    }
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.showUpdateKnowledgeDetailResult(null)
                    }
                },lifecycleProvider)

    }

    override fun loadFileExpired(id: String) {
        model.getKnowledgeFileExpired(id).subscribeWithLifecycle(
                object : BaseSubscriber<KnowledgeFileExpiredRsp>(view, context,false) {
                    override fun onNext(t: KnowledgeFileExpiredRsp) {
                        view.showKnowledgeFileExpired(t)
                    }
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.showKnowledgeFileExpired(null)
                    }
                },lifecycleProvider)
    }
}
