/*
 * Lists, selects and removes the user's signatures, each call through a new ServiceApi on the
 * toolType host, returning an Observable that nothing here subscribes to.
 */
package com.vellevex.buildoperator.honyuplatform.mvp.model

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.buildoperator.honyuplatform.api.ServiceApi
import com.vellevex.buildoperator.honyuplatform.bean.SignatureInfo
import com.vellevex.buildoperator.honyuplatform.mvp.contract.SignatureListContract
import rx.Observable

class SignatureListMod : SignatureListContract.Model {

    override fun getSignatureList(): Observable<List<SignatureInfo>> {
        return RetrofitFactory.instance.create(ServiceApi::class.java, HostType.toolType).getSignatures()
    }

    /**
     * Makes the signature the user's default one.
     */
    override fun submitSignature(signatureId: String): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ServiceApi::class.java, HostType.toolType).setSignatureSetting(signatureId)
    }

    /**
     * Removal is sent as the disableSignature request.
     */
    override fun deleteSignature(signatureId: String): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ServiceApi::class.java, HostType.toolType).disableSignature(signatureId)
    }
}
