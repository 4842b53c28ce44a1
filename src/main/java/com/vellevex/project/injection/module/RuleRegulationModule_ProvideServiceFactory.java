/*
 * Dagger factory for RuleRegulationContract.Model. On each call, get() constructs a new
 * RuleRegulationModule and a new RuleRegulationMod and routes both through provideService, so each
 * call yields a separate model.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.RuleRegulationContract;
import com.vellevex.project.mvp.model.RuleRegulationMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RuleRegulationModule_ProvideServiceFactory implements Factory<RuleRegulationContract.Model> {
  @Override
  public RuleRegulationContract.Model get() {
    return provideService(new RuleRegulationModule(), new RuleRegulationMod());
  }

  public static RuleRegulationContract.Model provideService(RuleRegulationModule instance, RuleRegulationMod model) {
    // If provideRuleRegulationModel returns null, checkNotNull throws a NullPointerException with
    // this message instead of returning null.
    return Preconditions.checkNotNull(
        instance.provideRuleRegulationModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
