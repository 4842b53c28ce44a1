/*
 * Loads one user's evaluation chart by userId and passes it, or null on failure, to the view.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.EvalutePersonalChartRsp
import com.vellevex.project.mvp.contract.EvalutePersonalChartContract

/**
 * @ Description 个人评价图表
 */
class EvalutePersonalChartPresenter : EvalutePersonalChartContract.Presenter() {
 /**
  * showLoading is given to BaseSubscriber and is also passed back to showPersonalChart in both
  * outcomes. onError skips super.onError and sends null.
  */
 override fun loadPersonalChart(userId: String, showLoading: Boolean) {
  model.loadPersonalChart(userId)
          .subscribeWithLifecycle(object :
                  BaseSubscriber<EvalutePersonalChartRsp>(view, context, showLoading) {
            override fun onNext(t: EvalutePersonalChartRsp) {
             view.showPersonalChart(t, showLoading)
            }

            override fun onError(e: Throwable) {
             view.showPersonalChart(null, showLoading)
            }
          }, lifecycleProvider)
 }
}
