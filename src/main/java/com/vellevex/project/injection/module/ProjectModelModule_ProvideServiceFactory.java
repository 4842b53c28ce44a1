/*
 * Dagger factory for ProjectModuleContract.Model. Each get() call creates a new ProjectModelModule
 * and a new ProjectModuleMod and passes them to provideService, so every call yields a separate
 * model.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.ProjectModuleContract;
import com.vellevex.project.mvp.model.ProjectModuleMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProjectModelModule_ProvideServiceFactory implements Factory<ProjectModuleContract.Model> {
  @Override
  public ProjectModuleContract.Model get() {
    return provideService(new ProjectModelModule(), new ProjectModuleMod());
  }

  public static ProjectModuleContract.Model provideService(ProjectModelModule instance, ProjectModuleMod model) {
    // If provideProjectModelModel returns null, checkNotNull throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        instance.provideProjectModelModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
