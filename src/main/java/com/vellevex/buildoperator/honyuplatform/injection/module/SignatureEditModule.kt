/*
 * Returns the passed SignatureEditMod itself as SignatureEditContract.Model, hiding the concrete
 * class behind the contract interface.
 */
package com.vellevex.buildoperator.honyuplatform.injection.module

import com.vellevex.buildoperator.honyuplatform.mvp.contract.SignatureEditContract
import com.vellevex.buildoperator.honyuplatform.mvp.model.SignatureEditMod

class SignatureEditModule {

    fun provideSignatureEditModel(model: SignatureEditMod): SignatureEditContract.Model = model
}
