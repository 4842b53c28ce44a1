/*
 * Produces EvalutePersonalListContract.Model. get() constructs an EvalutePersonalListMoudel and an
 * EvalutePersonalListMod directly, and the static helper calls the provider and null-checks the
 * result.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.EvalutePersonalListContract;
import com.vellevex.project.mvp.model.EvalutePersonalListMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EvalutePersonalListMoudel_ProvideServiceFactory implements Factory<EvalutePersonalListContract.Model> {
  /**
   * A fresh module and Mod are created on each call, so callers never share one.
   */
  @Override
  public EvalutePersonalListContract.Model get() {
    return provideEvalutePersonalListModel(new EvalutePersonalListMoudel(), new EvalutePersonalListMod());
  }

  /**
   * Forwards the given model through the provider; null throws NullPointerException.
   */
  public static EvalutePersonalListContract.Model provideEvalutePersonalListModel(EvalutePersonalListMoudel instance, EvalutePersonalListMod model) {
    return Preconditions.checkNotNull(
        instance.provideEvalutePersonalListModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
