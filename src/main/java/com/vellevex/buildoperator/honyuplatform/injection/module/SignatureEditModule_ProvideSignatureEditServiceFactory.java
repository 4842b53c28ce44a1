/*
 * Supplies the signature-edit screen's model to Dagger. Each get call builds a new
 * SignatureEditModule and a new SignatureEditMod and sends them through
 * provideSignatureEditService.
 */
package com.vellevex.buildoperator.honyuplatform.injection.module;

import com.vellevex.buildoperator.honyuplatform.mvp.contract.SignatureEditContract;
import com.vellevex.buildoperator.honyuplatform.mvp.model.SignatureEditMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignatureEditModule_ProvideSignatureEditServiceFactory implements Factory<SignatureEditContract.Model> {
  @Override
  public SignatureEditContract.Model get() {
    return provideSignatureEditService(new SignatureEditModule(), new SignatureEditMod());
  }

  public static SignatureEditContract.Model provideSignatureEditService(
          SignatureEditModule instance, SignatureEditMod service) {
    // The module call's result is discarded. The SignatureEditMod passed in is null-checked only
    // after the module has seen it, and that same object is returned.
    instance.provideSignatureEditModel(service);
    Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
