/*
 * Dagger factory for ProjectWorkContract.Model. get() creates a new ProjectWorkModule and a new
 * ProjectWorkMod on each call and passes them to provideService, so every call yields a separate
 * model.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.ProjectWorkContract;
import com.vellevex.project.mvp.model.ProjectWorkMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProjectWorkModule_ProvideServiceFactory implements Factory<ProjectWorkContract.Model> {
  @Override
  public ProjectWorkContract.Model get() {
    return provideService(new ProjectWorkModule(), new ProjectWorkMod());
  }

  public static ProjectWorkContract.Model provideService(ProjectWorkModule instance, ProjectWorkMod model) {
    // If provideProjectWorkModel returns null, checkNotNull throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        instance.provideProjectWorkModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
