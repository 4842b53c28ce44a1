/*
 * Produces NewUnitContract.Model. Each get call builds a new NewUnitModule and NewUnitMod and
 * passes them to provideService, which null-checks the result.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.NewUnitContract;
import com.vellevex.project.mvp.model.NewUnitMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewUnitModule_ProvideServiceFactory implements Factory<NewUnitContract.Model> {
  @Override
  public NewUnitContract.Model get() {
    return provideService(new NewUnitModule(), new NewUnitMod());
  }

  /**
   * Throws NullPointerException with the message below if provideNewUnitModel returns null.
   */
  public static NewUnitContract.Model provideService(NewUnitModule instance, NewUnitMod model) {
    return Preconditions.checkNotNull(
        instance.provideNewUnitModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
