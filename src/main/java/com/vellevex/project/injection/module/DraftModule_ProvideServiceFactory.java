/*
 * Supplies DraftContract.Model. get() constructs the module and a DraftMod directly, and the
 * static method calls the provider and checks for null.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.DraftContract;
import com.vellevex.project.mvp.model.DraftMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DraftModule_ProvideServiceFactory implements Factory<DraftContract.Model> {
  /**
   * Each call makes a fresh module and DraftMod, so there is no sharing.
   */
  @Override
  public DraftContract.Model get() {
    return provideDraftModel(new DraftModule(), new DraftMod());
  }

  /**
   * Returns the given model via the provider; null throws NullPointerException.
   */
  public static DraftContract.Model provideDraftModel(DraftModule instance, DraftMod model) {
    return Preconditions.checkNotNull(
        instance.provideDraftModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
