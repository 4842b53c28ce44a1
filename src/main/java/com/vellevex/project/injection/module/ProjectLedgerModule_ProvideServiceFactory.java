/*
 * Dagger factory for ProjectLedgerContract.Model. On each call, get() creates a new
 * ProjectLedgerModule and a new ProjectLedgerMod and passes both to provideService, so each call
 * yields a separate model.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.ProjectLedgerContract;
import com.vellevex.project.mvp.model.ProjectLedgerMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProjectLedgerModule_ProvideServiceFactory implements Factory<ProjectLedgerContract.Model> {
  @Override
  public ProjectLedgerContract.Model get() {
    return provideService(new ProjectLedgerModule(), new ProjectLedgerMod());
  }

  public static ProjectLedgerContract.Model provideService(ProjectLedgerModule instance, ProjectLedgerMod model) {
    // checkNotNull turns a null module result into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideProjectLedgerModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
