/*
 * Supplies EvalutePersonalChartContract.Model without graph inputs. get() builds the module and
 * Mod itself, and the static method runs the provider and rejects a null result.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.EvalutePersonalChartContract;
import com.vellevex.project.mvp.model.EvalutePersonalChartMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EvalutePersonalChartModule_ProvideServiceFactory implements Factory<EvalutePersonalChartContract.Model> {
  /**
   * Every invocation makes a new module and a new EvalutePersonalChartMod; nothing is cached.
   */
  @Override
  public EvalutePersonalChartContract.Model get() {
    return provideEvalutePersonalChartModel(new EvalutePersonalChartModule(), new EvalutePersonalChartMod());
  }

  /**
   * The provider returns the model it was given; null triggers NullPointerException.
   */
  public static EvalutePersonalChartContract.Model provideEvalutePersonalChartModel(EvalutePersonalChartModule instance, EvalutePersonalChartMod model) {
    return Preconditions.checkNotNull(
        instance.provideEvalutePersonalChartModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
