/*
 * Dagger factory for ProjectQueryContract.Model. get() creates a new ProjectQueryModule and a new
 * ProjectQueryMod on each call and passes them to provideService, so every call yields a separate
 * model.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.ProjectQueryContract;
import com.vellevex.project.mvp.model.ProjectQueryMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProjectQueryModule_ProvideServiceFactory implements Factory<ProjectQueryContract.Model> {
  @Override
  public ProjectQueryContract.Model get() {
    return provideService(new ProjectQueryModule(), new ProjectQueryMod());
  }

  public static ProjectQueryContract.Model provideService(ProjectQueryModule instance, ProjectQueryMod model) {
    // If provideProjectQueryModel returns null, checkNotNull throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        instance.provideProjectQueryModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
