/*
 * Requests cabinet pictures with a request object. It forwards the result to the view, or null on
 * failure.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.DataCabinetPictureListReq
import com.vellevex.project.bean.DataCabinetPictureListRsp
import com.vellevex.project.mvp.contract.DataCabinetDetailByPictureListContract

class DataCabinetDetailByPictureListPresenter : DataCabinetDetailByPictureListContract.Presenter() {
    override fun loadPictureList(dataCabinetPictureListRsp: DataCabinetPictureListReq) {
        // The parameter named dataCabinetPictureListRsp is the request object and is passed to the
        // model as is.
        mModel.loadPictureList(dataCabinetPictureListRsp).subscribeWithLifecycle(object : BaseSubscriber<DataCabinetPictureListRsp>(mView, mContext, false) {
            override fun onNext(t: DataCabinetPictureListRsp) {
                mView.showPictureList(t)
            }

            // Base error handling runs first, then showPictureList(null) is called, so a failure
            // also reaches the view, as null.
            override fun onError(e: Throwable) {
                super.onError(e)
                mView.showPictureList(null)
            }
        }, mLifecycleProvider)
    }
}
