/*
 * Supplies the feedback page's image upload and form submission as Observables on the managerType
 * host, each call building its own ServiceApi. The two are separate requests, and this class
 * passes nothing from the upload's reply into the submission.
 */
package com.vellevex.buildoperator.honyuplatform.mvp.model

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.buildoperator.honyuplatform.api.ServiceApi
import com.vellevex.buildoperator.honyuplatform.bean.FeedbackReq
import com.vellevex.buildoperator.honyuplatform.mvp.contract.FeedbackContract
import okhttp3.MultipartBody
import rx.Observable

class FeedbackMod : FeedbackContract.Model {

    /**
     * Images go to the common file upload; the reply's data is the stored file's id.
     */
    override fun uploadFeedbackImage(part: MultipartBody.Part): Observable<SimpleBeanRsp> {
        // The same uploadFile call SignatureEditMod uses for signature images.
        return RetrofitFactory.instance.create(ServiceApi::class.java, HostType.managerType).uploadFile(part)
    }

    override fun submitFeedback(req: FeedbackReq): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ServiceApi::class.java, HostType.managerType).submitFeedback(req)
    }
}
