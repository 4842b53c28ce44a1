/*
 * Loads a person's evaluation list and caches the last successful reply in evaluteList. The userId
 * and month fields are set by the calling code; loadPersonalList reads neither of them.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.EvaluteListReq
import com.vellevex.project.bean.EvaluteListRsp
import com.vellevex.project.mvp.contract.EvalutePersonalListContract

/**
 * @ Description  下级评价，评价列表
 */
class EvalutePersonalListPresenter : EvalutePersonalListContract.Presenter() {
 /**
  * Null until the first successful load, and kept unchanged when a later load fails.
  */
 var evaluteList: EvaluteListRsp? = null
 var userId: String? = null
 /**
  * The "yyyy-MM" month the list is for; the fragment sets it and builds each request from it.
  */
 var month: String = ""

 /**
  * The request is sent as given. On error, super.onError is skipped and the view gets null, while
  * evaluteList keeps its earlier value.
  */
 override fun loadPersonalList(evaluateDto: EvaluteListReq, showLoading: Boolean) {
  model.loadPersonalEvaluateList(evaluateDto)
          .subscribeWithLifecycle(object :
                  BaseSubscriber<EvaluteListRsp>(view, context, showLoading) {
            override fun onNext(t: EvaluteListRsp) {
             evaluteList = t
             view.showEvaluteList(t)
            }

            override fun onError(e: Throwable) {
             view.showEvaluteList(null)
            }
          }, lifecycleProvider)
 }
}
