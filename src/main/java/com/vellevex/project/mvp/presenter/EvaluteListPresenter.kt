/*
 * Loads the subordinate evaluation list for an EvaluteListReq. The last successful reply is kept
 * in evaluteList and passed to the view.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.EvaluteListReq
import com.vellevex.project.bean.EvaluteListRsp
import com.vellevex.project.mvp.contract.EvaluteListSubContract

/**
 * @ Description  下级评价，评价列表
 */
class EvaluteListPresenter : EvaluteListSubContract.Presenter() {
 /**
  * Holds the most recent successful list. It is null until the first success, and a failed load
  * leaves the earlier value in place.
  */
 var evaluteList: EvaluteListRsp? = null

 override fun loadEvaluteList(evaluateDto: EvaluteListReq, showLoading: Boolean) {
  model.loadSubordinateEvaluateList(evaluateDto)
          .subscribeWithLifecycle(object :
                  BaseSubscriber<EvaluteListRsp>(view, context, showLoading) {
            override fun onNext(t: EvaluteListRsp) {
             evaluteList = t
             view.showEvaluteList(t)
            }

            // super.onError is not called, so BaseSubscriber's own error handling does not run
            // here. The view just gets null.
            override fun onError(e: Throwable) {
             view.showEvaluteList(null)
            }
          }, lifecycleProvider)
 }

}
