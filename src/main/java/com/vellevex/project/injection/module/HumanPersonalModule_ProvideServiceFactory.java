/*
 * Creates a HumanPersonalContract.Model. get() builds the module and a HumanPersonalMod with
 * no-argument constructors, and the static method runs the provider and rejects a null result.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.HumanPersonalContract;
import com.vellevex.project.mvp.model.HumanPersonalMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HumanPersonalModule_ProvideServiceFactory implements Factory<HumanPersonalContract.Model> {
  /**
   * Each call yields a new module and a new Mod; nothing is cached.
   */
  @Override
  public HumanPersonalContract.Model get() {
    return provideHumanPersonalModel(new HumanPersonalModule(), new HumanPersonalMod());
  }

  /**
   * The provider returns its own argument; null makes checkNotNull throw NullPointerException.
   */
  public static HumanPersonalContract.Model provideHumanPersonalModel(HumanPersonalModule instance, HumanPersonalMod model) {
    return Preconditions.checkNotNull(
        instance.provideHumanPersonalModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
