/*
 * Supplies the signature-list screen's model to Dagger. Each get call builds a new
 * SignatureListModule and a new SignatureListMod and sends them through
 * provideSignatureListService.
 */
package com.vellevex.buildoperator.honyuplatform.injection.module;

import com.vellevex.buildoperator.honyuplatform.mvp.contract.SignatureListContract;
import com.vellevex.buildoperator.honyuplatform.mvp.model.SignatureListMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignatureListModule_ProvideSignatureServiceFactory implements Factory<SignatureListContract.Model> {
  @Override
  public SignatureListContract.Model get() {
    return provideSignatureListService(new SignatureListModule(), new SignatureListMod());
  }

  public static SignatureListContract.Model provideSignatureListService(
          SignatureListModule instance, SignatureListMod service) {
    // The module call's result is discarded. The SignatureListMod passed in is null-checked only
    // after the module has seen it, and that same object is returned.
    instance.provideSignatureListModel(service);
    Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
