/*
 * Dagger factory for ProjectMapContract.Model. get() makes a new ProjectMapModule and a new
 * ProjectMapMod on each call and sends them through provideService, so each call yields a separate
 * model.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.ProjectMapContract;
import com.vellevex.project.mvp.model.ProjectMapMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProjectMapModule_ProvideServiceFactory implements Factory<ProjectMapContract.Model> {
  @Override
  public ProjectMapContract.Model get() {
    return provideService(new ProjectMapModule(), new ProjectMapMod());
  }

  public static ProjectMapContract.Model provideService(ProjectMapModule instance, ProjectMapMod model) {
    // A null result from the module makes checkNotNull throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.provideProjectMapModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
