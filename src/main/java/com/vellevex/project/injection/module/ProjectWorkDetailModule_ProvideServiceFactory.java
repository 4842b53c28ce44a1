/*
 * Dagger factory for ProjectWorkDetailContract.Model. On each call, get() constructs a new
 * ProjectWorkDetailModule and a new ProjectWorkDetailMod and passes both to provideService, so
 * each call yields a separate model.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.ProjectWorkDetailContract;
import com.vellevex.project.mvp.model.ProjectWorkDetailMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProjectWorkDetailModule_ProvideServiceFactory implements Factory<ProjectWorkDetailContract.Model> {
  @Override
  public ProjectWorkDetailContract.Model get() {
    return provideService(new ProjectWorkDetailModule(), new ProjectWorkDetailMod());
  }

  public static ProjectWorkDetailContract.Model provideService(ProjectWorkDetailModule instance, ProjectWorkDetailMod model) {
    // If provideProjectWorkDetailModel returns null, checkNotNull throws a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        instance.provideProjectWorkDetailModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
