/*
 * Presenter for the acceptance-file archive screen: it saves an AcceptanceRsp through
 * model.saveNotice and uploads notice attachments one at a time. Unlike the upload calls that take
 * an index, uploadNoticeFile passes back only the reply text, so the view gets a single result
 * with no slot to match it to.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.AcceptanceRsp
import com.vellevex.project.mvp.contract.DataCabinetEditByNoticeContract
import okhttp3.MultipartBody

/**
 * @ Description   验收文件案卷整理
 */
class DataCabinetEditByNoticePresenter : DataCabinetEditByNoticeContract.Presenter() {
  /**
   * Only success is handled here. The whole reply goes to showSaveResult, and errors are left to
   * BaseSubscriber.
   */
  override fun editByNotice(acceptanceRsp: AcceptanceRsp) {
    model.saveNotice(acceptanceRsp)
            .subscribeWithLifecycle(object :
                    BaseSubscriber<SimpleBeanRsp>(view, context, true) {
              override fun onNext(t: SimpleBeanRsp) {
                view.showSaveResult(t)
              }
            }, lifecycleProvider)
  }

  override fun uploadNoticeFile(file: MultipartBody.Part) {
    model.uploadNoticeFile(file)
            .subscribeWithLifecycle(object :
                    BaseSubscriber<SimpleBeanRsp>(view, context, true) {
              override fun onNext(t: SimpleBeanRsp) {
                view.showUploadResult(t.data.toString())
              }

              // The base error handling runs first, then null tells the view that the upload
              // produced no result.
              override fun onError(e: Throwable) {
                super.onError(e)
                view.showUploadResult(null)
              }
            }, lifecycleProvider)
  }

}
