/*
 * Creates an EvaluateContract.Model. get() makes the module and an EvaluateMod itself, then the
 * static method invokes the provider and null-checks the result.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.EvaluateContract;
import com.vellevex.project.mvp.model.EvaluateMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EvaluateModule_ProvideServiceFactory implements Factory<EvaluateContract.Model> {
  /**
   * A new module and a new Mod are built per call; none is kept.
   */
  @Override
  public EvaluateContract.Model get() {
    return provideEvaluateModel(new EvaluateModule(), new EvaluateMod());
  }

  /**
   * Returns the provider's result, the passed model; null throws NullPointerException.
   */
  public static EvaluateContract.Model provideEvaluateModel(EvaluateModule instance, EvaluateMod model) {
    return Preconditions.checkNotNull(
        instance.provideEvaluateModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
