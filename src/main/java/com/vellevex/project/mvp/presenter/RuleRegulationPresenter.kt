/*
 * Fetches the rule and regulation content with no arguments and shows it. A failure runs the base
 * error handling and then shows null, so the view must accept a null response.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.RuleRegulationRsp
import com.vellevex.project.mvp.contract.RuleRegulationContract

class RuleRegulationPresenter : RuleRegulationContract.Presenter() {

    override fun loadRuleRegulation() {
        model.getRuleRegulation()
            .subscribeWithLifecycle(object : BaseSubscriber<RuleRegulationRsp>(view, context, false) {
                override fun onNext(t: RuleRegulationRsp) {
                    view.showRuleRegulation(t)
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    view.showRuleRegulation(null)
                }
            }, lifecycleProvider)
    }
}
