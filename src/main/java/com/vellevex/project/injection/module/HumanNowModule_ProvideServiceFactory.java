/*
 * Produces HumanNowContract.Model. get() creates the module and a HumanNowMod itself, and the
 * static helper invokes the provider and checks for null.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.HumanNowContract;
import com.vellevex.project.mvp.model.HumanNowMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HumanNowModule_ProvideServiceFactory implements Factory<HumanNowContract.Model> {
  /**
   * Every call constructs fresh objects, so no instance is shared.
   */
  @Override
  public HumanNowContract.Model get() {
    return provideHumanNowModel(new HumanNowModule(), new HumanNowMod());
  }

  /**
   * Returns the provider's result, the given model; null throws NullPointerException.
   */
  public static HumanNowContract.Model provideHumanNowModel(HumanNowModule instance, HumanNowMod model) {
    return Preconditions.checkNotNull(
        instance.provideHumanNowModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
