/*
 * Backs the completion inspection edit screen. It saves the edited record and uploads files one
 * call at a time, tagging each upload result with the caller's slot index.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.CompletionInspectionRsp
import com.vellevex.project.mvp.contract.DataCabinetEditByCompletedContract
import okhttp3.MultipartBody

class DataCabinetEditByCompletedPresenter : DataCabinetEditByCompletedContract.Presenter() {
    /**
     * The edited record is sent as the same CompletionInspectionRsp type the detail screen loads,
     * and the view gets the raw SimpleBeanRsp back.
     */
    override fun saveCompletedInspection(completionInspectionRsp: CompletionInspectionRsp) {
        mModel.saveCompletedDetail(completionInspectionRsp).subscribeWithLifecycle(
                object : BaseSubscriber<SimpleBeanRsp>(mView, mContext, true) {
                    override fun onNext(t: SimpleBeanRsp) {
                        mView.showSaveResult(t)
                    }
                }, mLifecycleProvider)
    }

    /**
     * index is never sent to the model. It only travels in the closure so the view can match each
     * result to its slot: for example, index 2 comes back as showUploadedFile(value, 2).
     */
    override fun uploadCompletedFile(file: MultipartBody.Part,index:Int) {
        mModel.uploadCompletedFile(file).subscribeWithLifecycle(
                object : BaseSubscriber<SimpleBeanRsp>(mView, mContext, true) {
                    override fun onNext(t: SimpleBeanRsp) {
                        mView.showUploadedFile(t.data.toString(),index)
                    }

                    // Failure reports null with the same index after the base handling, so the
                    // view can tell which slot's upload failed.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView.showUploadedFile(null,index)
                    }
                }, mLifecycleProvider)

    }
}
