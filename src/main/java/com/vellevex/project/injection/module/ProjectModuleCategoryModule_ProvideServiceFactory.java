/*
 * Dagger factory for ProjectModuleCategoryContract.Model. On every call, get() creates a new
 * ProjectModuleCategoryModule and a new ProjectModuleCategoryMod and hands both to provideService,
 * so each call returns a separate model and none is shared.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.ProjectModuleCategoryContract;
import com.vellevex.project.mvp.model.ProjectModuleCategoryMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProjectModuleCategoryModule_ProvideServiceFactory implements Factory<ProjectModuleCategoryContract.Model> {
  @Override
  public ProjectModuleCategoryContract.Model get() {
    return provideService(new ProjectModuleCategoryModule(), new ProjectModuleCategoryMod());
  }

  public static ProjectModuleCategoryContract.Model provideService(ProjectModuleCategoryModule instance, ProjectModuleCategoryMod model) {
    // If provideProjectModuleCategoryModel returns null, checkNotNull throws a
    // NullPointerException with this message instead of returning null.
    return Preconditions.checkNotNull(
        instance.provideProjectModuleCategoryModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
