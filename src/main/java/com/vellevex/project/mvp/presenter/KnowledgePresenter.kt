/*
 * Fetches the knowledge data without parameters and forwards the response to showKnowledge. On
 * failure the base subscriber's onError runs first and showKnowledge then receives null, so the
 * view gets one call in either case.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.KnowledgeRsp
import com.vellevex.project.mvp.contract.KnowledgeContract

class KnowledgePresenter : KnowledgeContract.Presenter(){
    override fun loadKnowledge() {
        model.getKnowledge().subscribeWithLifecycle(
                object :BaseSubscriber<KnowledgeRsp>(view, context,false) {
                    override fun onNext(t: KnowledgeRsp) {
                        view.showKnowledge(t)
                    }
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.showKnowledge(null)
                    }
                },lifecycleProvider)
    }
}
