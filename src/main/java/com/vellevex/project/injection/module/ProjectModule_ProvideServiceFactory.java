/*
 * Dagger factory for ProjectContract.Model. Each get() call builds a new ProjectModule and a new
 * ProjectMod and routes them through provideService, so every call yields a separate model.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.ProjectContract;
import com.vellevex.project.mvp.model.ProjectMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProjectModule_ProvideServiceFactory implements Factory<ProjectContract.Model> {
  @Override
  public ProjectContract.Model get() {
    return provideService(new ProjectModule(), new ProjectMod());
  }

  public static ProjectContract.Model provideService(ProjectModule instance, ProjectMod model) {
    // A null module result makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideProjectModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
