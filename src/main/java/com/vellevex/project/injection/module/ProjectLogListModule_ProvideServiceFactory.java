/*
 * Dagger factory for ProjectLogListContract.Model. Every get() call constructs a new
 * ProjectLogListModule and a new ProjectLogListMod and delegates to provideService, so each call
 * returns a distinct model.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.ProjectLogListContract;
import com.vellevex.project.mvp.model.ProjectLogListMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProjectLogListModule_ProvideServiceFactory implements Factory<ProjectLogListContract.Model> {
  @Override
  public ProjectLogListContract.Model get() {
    return provideService(new ProjectLogListModule(), new ProjectLogListMod());
  }

  public static ProjectLogListContract.Model provideService(ProjectLogListModule instance, ProjectLogListMod model) {
    // If provideProjectLogListModel returns null, checkNotNull throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        instance.provideProjectLogListModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
