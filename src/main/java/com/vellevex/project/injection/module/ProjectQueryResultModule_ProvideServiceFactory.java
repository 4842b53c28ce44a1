/*
 * Dagger factory for ProjectWorkContract.Model built from ProjectQueryResultModule. Every get()
 * call creates a new module and a new ProjectWorkMod and passes them to provideService, so every
 * call yields a separate model.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.ProjectWorkContract;
import com.vellevex.project.mvp.model.ProjectWorkMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProjectQueryResultModule_ProvideServiceFactory implements Factory<ProjectWorkContract.Model> {
  @Override
  public ProjectWorkContract.Model get() {
    return provideService(new ProjectQueryResultModule(), new ProjectWorkMod());
  }

  public static ProjectWorkContract.Model provideService(ProjectQueryResultModule instance, ProjectWorkMod model) {
    // A null from provideProjectQueryResultModel makes checkNotNull throw a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        instance.provideProjectQueryResultModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
