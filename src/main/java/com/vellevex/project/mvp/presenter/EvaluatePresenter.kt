/*
 * Presenter for submitting and editing evaluations, uploading their attachments and loading
 * evaluation-type data. New evaluations go to model.submitEvaluation and edits go to
 * model.saveEvaluation, each with its own view callback. The update, upload and type calls send
 * null to the view after super.onError when they fail. submitEvaluate has no onError override, so
 * its errors stay with BaseSubscriber.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.EvaluateReq
import com.vellevex.project.mvp.contract.EvaluateContract
import okhttp3.MultipartBody

/**
 * @ Description   所有评价的提交
 */
class EvaluatePresenter : EvaluateContract.Presenter() {
 /**
  * The reply goes unchanged to showSubmitResult.
  */
 override fun submitEvaluate(evaluateDto: EvaluateReq) {
  model.submitEvaluation(evaluateDto)
          .subscribeWithLifecycle(object :
                  BaseSubscriber<SimpleBeanRsp>(view, context, true) {
            override fun onNext(t: SimpleBeanRsp) {
             view.showSubmitResult(t)
            }
          }, lifecycleProvider)
 }

 /**
  * 修改评价的保存
  */
 override fun updateEvaluate(evaluateDto: EvaluateReq) {
  model.saveEvaluation(evaluateDto)
          .subscribeWithLifecycle(object :
                  BaseSubscriber<SimpleBeanRsp>(view, context, true) {
            override fun onNext(t: SimpleBeanRsp) {
             view.showUpdateResult(t)
            }

            override fun onError(e: Throwable) {
             super.onError(e)
             view.showUpdateResult(null)
            }
          }, lifecycleProvider)
 }

 /**
  * One file is sent per call. The view gets the text of t.data, or null on failure, with no index
  * attached.
  */
 override fun uploadEvaluateFile(file: MultipartBody.Part) {
  model.uploadAttachment(file)
          .subscribeWithLifecycle(object :
                  BaseSubscriber<SimpleBeanRsp>(view, context, true) {
            override fun onNext(t: SimpleBeanRsp) {
             view.showUploadResult(t.data.toString())
            }

            override fun onError(e: Throwable) {
             super.onError(e)
             view.showUploadResult(null)
            }
          }, lifecycleProvider)
 }

 /**
  * This is the only call here that passes false as the third BaseSubscriber argument. The reply
  * goes to showEvaluateType, or null goes there on error after super.onError.
  */
 override fun loadEvaluateType(type: String) {
  model.deleteEvaluation(type)
          .subscribeWithLifecycle(object :
                  BaseSubscriber<SimpleBeanRsp>(view, context, false) {
            override fun onNext(t: SimpleBeanRsp) {
             view.showEvaluateType(t)
            }

            override fun onError(e: Throwable) {
             super.onError(e)
             view.showEvaluateType(null)
            }
          }, lifecycleProvider)
 }


}
