/*
 * Dagger factory for ProjectWorkEditContract.Model. Every get() call builds a new
 * ProjectWorkEditModule and a new ProjectWorkEditMod and routes them through provideService, so
 * each call returns a distinct model.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.ProjectWorkEditContract;
import com.vellevex.project.mvp.model.ProjectWorkEditMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProjectWorkEditModule_ProvideServiceFactory implements Factory<ProjectWorkEditContract.Model> {
  @Override
  public ProjectWorkEditContract.Model get() {
    return provideService(new ProjectWorkEditModule(), new ProjectWorkEditMod());
  }

  public static ProjectWorkEditContract.Model provideService(ProjectWorkEditModule instance, ProjectWorkEditMod model) {
    // A null module result makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideProjectWorkEditModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
