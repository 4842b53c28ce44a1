/*
 * Dagger factory for ReceivableContract.Model. On each call, get() builds a new ReceivableModule
 * and a new ReceivableMod and routes them through provideService, so each call yields a separate
 * model.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.ReceivableContract;
import com.vellevex.project.mvp.model.ReceivableMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReceivableModule_ProvideServiceFactory implements Factory<ReceivableContract.Model> {
  @Override
  public ReceivableContract.Model get() {
    return provideService(new ReceivableModule(), new ReceivableMod());
  }

  public static ReceivableContract.Model provideService(ReceivableModule instance, ReceivableMod model) {
    // If provideReceivableModel returns null, checkNotNull throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.provideReceivableModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
