/*
 * Builds ContributionContract.Model instances by hand. get() creates the module and the model,
 * then hands both to the static method, which runs the provider and null-checks its result.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.ContributionContract;
import com.vellevex.project.mvp.model.ContributionMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContributionModule_ProvideServiceFactory implements Factory<ContributionContract.Model> {
  @Override
  public ContributionContract.Model get() {
    // A fresh module and model are made on every call, so no instance is shared or cached between
    // calls.
    return provideContributionService(new ContributionModule(), new ContributionMod());
  }

  public static ContributionContract.Model provideContributionService(ContributionModule instance, ContributionMod model) {
    // Throws NullPointerException with the given message if the provider returns null; otherwise
    // it passes the model through untouched.
    return Preconditions.checkNotNull(
        instance.provideContributionModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
