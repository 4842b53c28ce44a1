/*
 * Returns the passed SignatureListMod itself as SignatureListContract.Model, hiding the concrete
 * class behind the contract interface.
 */
package com.vellevex.buildoperator.honyuplatform.injection.module

import com.vellevex.buildoperator.honyuplatform.mvp.contract.SignatureListContract
import com.vellevex.buildoperator.honyuplatform.mvp.model.SignatureListMod

class SignatureListModule {

    fun provideSignatureListModel(model: SignatureListMod): SignatureListContract.Model = model
}
