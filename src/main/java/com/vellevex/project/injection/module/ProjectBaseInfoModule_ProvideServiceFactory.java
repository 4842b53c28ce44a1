/*
 * Dagger factory for ProjectBaseInfoContract.Model. On every call, get() creates a new
 * ProjectBaseInfoModule and a new ProjectBaseInfoMod and passes both to provideService, so each
 * call yields a separate model.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.ProjectBaseInfoContract;
import com.vellevex.project.mvp.model.ProjectBaseInfoMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProjectBaseInfoModule_ProvideServiceFactory implements Factory<ProjectBaseInfoContract.Model> {
  @Override
  public ProjectBaseInfoContract.Model get() {
    return provideService(new ProjectBaseInfoModule(), new ProjectBaseInfoMod());
  }

  public static ProjectBaseInfoContract.Model provideService(ProjectBaseInfoModule instance, ProjectBaseInfoMod model) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message instead of returning null.
    return Preconditions.checkNotNull(
        instance.provideProjectBaseInfoModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
