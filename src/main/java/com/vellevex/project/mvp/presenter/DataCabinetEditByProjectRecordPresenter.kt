/*
 * Presenter for archiving a project record. Here submitProjectRecord sends the ProjectRecordRsp
 * and its reply goes to showSaveResult, while uploadProjectRecordFile sends one attachment through
 * model.uploadAttachment. Both are bound to lifecycleProvider.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.ProjectRecordRsp
import com.vellevex.project.mvp.contract.DataCabinetEditByProjectRecordContract
import okhttp3.MultipartBody

class DataCabinetEditByProjectRecordPresenter :
        DataCabinetEditByProjectRecordContract.Presenter() {
  override fun editByProjectRecord(projectRecordRsp: ProjectRecordRsp) {
    model.submitProjectRecord(projectRecordRsp)
            .subscribeWithLifecycle(object :
                    BaseSubscriber<SimpleBeanRsp>(view, context, true) {
              override fun onNext(t: SimpleBeanRsp) {
                view.showSaveResult(t)
              }
            }, lifecycleProvider)
  }

  /**
   * The index only passes through to the view. On success it comes back with t.data as text, and
   * on error it comes back with null after super.onError has run, so the view can fill or clear
   * the matching slot.
   */
  override fun uploadProjectRecordFile(file: MultipartBody.Part, index: Int) {
    model.uploadAttachment(file)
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
