/*
 * Dagger factory for ReimbursementContract.Model. Each get() call constructs a new
 * ReimbursementModule and a new ReimbursementMod and hands them to provideService, so every call
 * yields a separate model.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.ReimbursementContract;
import com.vellevex.project.mvp.model.ReimbursementMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReimbursementModule_ProvideServiceFactory implements Factory<ReimbursementContract.Model> {
  @Override
  public ReimbursementContract.Model get() {
    return provideService(new ReimbursementModule(), new ReimbursementMod());
  }

  public static ReimbursementContract.Model provideService(ReimbursementModule instance, ReimbursementMod model) {
    // If provideReimbursementModel returns null, checkNotNull throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        instance.provideReimbursementModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
