/*
 * Supplies the two steps of saving a signature: the image goes to the managerType host, then the
 * returned file id is stored on the toolType host, so saveSignature needs the id from a finished
 * uploadSignature.
 */
package com.vellevex.buildoperator.honyuplatform.mvp.model

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.buildoperator.honyuplatform.api.ServiceApi
import com.vellevex.buildoperator.honyuplatform.mvp.contract.SignatureEditContract
import okhttp3.MultipartBody
import rx.Observable

class SignatureEditMod : SignatureEditContract.Model {

    /**
     * Same uploadFile endpoint as the feedback images.
     */
    override fun uploadSignature(part: MultipartBody.Part): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ServiceApi::class.java, HostType.managerType).uploadFile(part)
    }

    /**
     * Stores the uploaded file's id as the user's new signature.
     */
    override fun saveSignature(signatureId: String): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ServiceApi::class.java, HostType.toolType).uploadSignature(signatureId)
    }
}
