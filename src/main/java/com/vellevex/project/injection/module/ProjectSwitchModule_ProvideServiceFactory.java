/*
 * Dagger factory for ProjectSwitchContract.Model. Each get() call creates a new
 * ProjectSwitchModule and a new ProjectSwitchMod and delegates to provideService, so callers never
 * share a model.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.ProjectSwitchContract;
import com.vellevex.project.mvp.model.ProjectSwitchMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProjectSwitchModule_ProvideServiceFactory implements Factory<ProjectSwitchContract.Model> {
  @Override
  public ProjectSwitchContract.Model get() {
    return provideService(new ProjectSwitchModule(), new ProjectSwitchMod());
  }

  public static ProjectSwitchContract.Model provideService(ProjectSwitchModule instance, ProjectSwitchMod model) {
    // If the module method returns null, checkNotNull throws a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        instance.provideProjectSwitchModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
