/*
 * Presenter for the contract-file archive screen: it sends a whole ContractRsp to the model to be
 * saved, and it uploads single attachments whose server reply goes back to the view under the
 * caller's index. Each request is subscribed through subscribeWithLifecycle with
 * lifecycleProvider. Results reach the view only from onNext or onError.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.ContractRsp
import com.vellevex.project.mvp.contract.DataCabinetEditByContractContract
import okhttp3.MultipartBody

/**
 * @ Description   合同文件案卷整理
 */
class DataCabinetEditByContractPresenter : DataCabinetEditByContractContract.Presenter() {
 override fun editByContract(contractRsp: ContractRsp) {
  model.saveContract(contractRsp)
          .subscribeWithLifecycle(object :
                  BaseSubscriber<SimpleBeanRsp>(view, context, true) {
            override fun onNext(t: SimpleBeanRsp) {
             view.showSaveResult(t)
            }
          }, lifecycleProvider)
 }

 /**
  * The index is never sent with the request. It comes back to showUploadResult, with the text of
  * t.data on success or null after super.onError on failure, so the view can match the result to
  * the slot that started the upload.
  */
 override fun uploadContractFile(file: MultipartBody.Part, index: Int) {
  model.uploadContractFile(file)
          .subscribeWithLifecycle(object :
                  BaseSubscriber<SimpleBeanRsp>(view, context, true) {
            override fun onNext(t: SimpleBeanRsp) {
             view.showUploadResult(t.data.toString(), index)
            }

            override fun onError(e: Throwable) {
             super.onError(e)
             view.showUploadResult(null, index)
            }
          }, lifecycleProvider)
 }

}
