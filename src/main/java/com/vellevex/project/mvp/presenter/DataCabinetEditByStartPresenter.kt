/*
 * Presenter for archiving engineering-construction start data. Saving goes through
 * model.submitConstruction and reports to showSaveResult. Uploads use model.uploadAttachment and
 * return each result with the caller's index.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.EngineeringConstructionRsp
import com.vellevex.project.mvp.contract.DataCabinetEditByStartContract
import okhttp3.MultipartBody

class DataCabinetEditByStartPresenter : DataCabinetEditByStartContract.Presenter() {
  /**
   * The passed object is sent as it is. There is no onError override, so a failed save is left to
   * BaseSubscriber's own handling.
   */
  override fun editByStart(engineeringConstructionRsp: EngineeringConstructionRsp) {
    model.submitConstruction(engineeringConstructionRsp)
            .subscribeWithLifecycle(object :
                    BaseSubscriber<SimpleBeanRsp>(view, context, true) {
              override fun onNext(t: SimpleBeanRsp) {
                view.showSaveResult(t)
              }
            }, lifecycleProvider)
  }

  override fun uploadStartFile(file: MultipartBody.Part, index: Int) {
    model.uploadAttachment(file)
            .subscribeWithLifecycle(object :
                    BaseSubscriber<SimpleBeanRsp>(view, context, true) {
              // On success, the slot at index gets the text form of t.data.
              override fun onNext(t: SimpleBeanRsp) {
                view.showUploadResult(t.data.toString(), index)
              }

              // An empty path with the same index marks that slot as failed.
              override fun onError(e: Throwable) {
                super.onError(e)
                view.showUploadResult("", index)
              }
            }, lifecycleProvider)
  }
}
