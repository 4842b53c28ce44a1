/*
 * Builds a HumanNewContract.Model. get() constructs the module and a HumanNewMod directly, then
 * the static method calls the provider and rejects null.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.HumanNewContract;
import com.vellevex.project.mvp.model.HumanNewMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HumanNewModule_ProvideServiceFactory implements Factory<HumanNewContract.Model> {
  /**
   * A new module and a new Mod are made on each call.
   */
  @Override
  public HumanNewContract.Model get() {
    return provideHumanNewModel(new HumanNewModule(), new HumanNewMod());
  }

  /**
   * The provider passes back the model it received; null throws NullPointerException.
   */
  public static HumanNewContract.Model provideHumanNewModel(HumanNewModule instance, HumanNewMod model) {
    return Preconditions.checkNotNull(
        instance.provideHumanNewModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
