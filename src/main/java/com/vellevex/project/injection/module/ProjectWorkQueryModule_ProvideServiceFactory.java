/*
 * Dagger factory for ProjectWorkQueryContract.Model. On every call, get() creates a new
 * ProjectWorkQueryModule and a new ProjectWorkQueryMod and hands both to provideService, so each
 * call yields a separate model.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.ProjectWorkQueryContract;
import com.vellevex.project.mvp.model.ProjectWorkQueryMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProjectWorkQueryModule_ProvideServiceFactory implements Factory<ProjectWorkQueryContract.Model> {
  @Override
  public ProjectWorkQueryContract.Model get() {
    return provideService(new ProjectWorkQueryModule(), new ProjectWorkQueryMod());
  }

  public static ProjectWorkQueryContract.Model provideService(ProjectWorkQueryModule instance, ProjectWorkQueryMod model) {
    // If provideProjectWorkQueryModel returns null, checkNotNull throws a NullPointerException
    // with this message instead of returning null.
    return Preconditions.checkNotNull(
        instance.provideProjectWorkQueryModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
