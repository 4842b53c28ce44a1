/*
 * Backs the award edit screen: it loads two meta-value lists, uploads an attachment file and saves
 * the award. Each call is an independent request. The flag given to saveAward is passed to the
 * model unchanged.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.MetaValueRsp
import com.vellevex.project.bean.NewAwardReq
import com.vellevex.project.mvp.contract.DataCabinetEditByAwardContract
import okhttp3.MultipartBody

class DataCabinetEditByAwardPresenter : DataCabinetEditByAwardContract.Presenter() {
    /**
     * Forwards the metaValue key to the model's loadAwardLevels and the returned MetaValueRsp list
     * to the view's showAwardTypes. Errors are left to the base subscriber.
     */
    override fun loadAwardMetaValues(metaValue: String) {
        mModel.loadAwardLevels(metaValue).subscribeWithLifecycle(
                object : BaseSubscriber<List<MetaValueRsp>>(mView, mContext, true) {
                    override fun onNext(t: List<MetaValueRsp>) {
                        mView.showAwardTypes(t)
                    }
                }, mLifecycleProvider)
    }

    /**
     * Has the same shape as loadAwardMetaValues, but pairs the model's loadAwardTypes with the
     * view's showAwardLevels.
     */
    override fun loadAwardStatusMetaValues(metaValue: String) {
        mModel.loadAwardTypes(metaValue).subscribeWithLifecycle(
                object : BaseSubscriber<List<MetaValueRsp>>(mView, mContext, true) {
                    override fun onNext(t: List<MetaValueRsp>) {
                        mView.showAwardLevels(t)
                    }
                }, mLifecycleProvider)
    }

    override fun uploadAwardFile(file: MultipartBody.Part) {
        mModel.uploadAwardFile(file).subscribeWithLifecycle(
                object : BaseSubscriber<SimpleBeanRsp>(mView, mContext, true) {
                    override fun onNext(t: SimpleBeanRsp) {
                        // The view receives only the response's data converted with toString, not
                        // the whole SimpleBeanRsp.
                        mView.showUploadedFile(t.data.toString())
                    }

                    // After the base error handling, null tells the view that the upload produced
                    // no file value.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView.showUploadedFile(null)
                    }
                }, mLifecycleProvider)
    }

    /**
     * There is no onError override, so a failed save reaches only the base subscriber and
     * showAwardSaveResult is called only on success.
     */
    override fun saveAward(newAwardReq: NewAwardReq, flag: Boolean) {
        mModel.saveAward(newAwardReq, flag).subscribeWithLifecycle(
                object : BaseSubscriber<SimpleBeanRsp>(mView, mContext, true) {
                    override fun onNext(t: SimpleBeanRsp) {
                        mView.showAwardSaveResult(t)
                    }
                }, mLifecycleProvider)
    }
}
