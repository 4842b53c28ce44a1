/*
 * Dagger factory for ProjectContractContract.Model. Each get() call builds a new
 * ProjectContractModule and a new ProjectContractMod and routes them through provideService, so
 * callers never share a model.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.ProjectContractContract;
import com.vellevex.project.mvp.model.ProjectContractMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProjectContractModule_ProvideServiceFactory implements Factory<ProjectContractContract.Model> {
  @Override
  public ProjectContractContract.Model get() {
    return provideService(new ProjectContractModule(), new ProjectContractMod());
  }

  public static ProjectContractContract.Model provideService(ProjectContractModule instance, ProjectContractMod model) {
    // A null from provideProjectContractModel makes checkNotNull throw a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(
        instance.provideProjectContractModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
