/*
 * Builds an EvaluteListSubContract.Model. get() constructs the module and an EvaluteListMod
 * directly, and the static provideEvaluteListSubModel forwards to the module's
 * provideEvaluteListModel and checks for null.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.EvaluteListSubContract;
import com.vellevex.project.mvp.model.EvaluteListMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EvaluteListModule_ProvideServiceFactory implements Factory<EvaluteListSubContract.Model> {
  /**
   * Each call creates fresh instances, so no model is shared.
   */
  @Override
  public EvaluteListSubContract.Model get() {
    return provideEvaluteListSubModel(new EvaluteListModule(), new EvaluteListMod());
  }

  /**
   * The helper's name differs from the Kotlin method it calls; a null result throws
   * NullPointerException.
   */
  public static EvaluteListSubContract.Model provideEvaluteListSubModel(EvaluteListModule instance, EvaluteListMod model) {
    return Preconditions.checkNotNull(
        instance.provideEvaluteListModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
