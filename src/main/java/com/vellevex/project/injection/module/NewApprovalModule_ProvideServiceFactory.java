/*
 * Supplies NewApprovalContract.Model without reuse. get builds a fresh NewApprovalModule and
 * NewApprovalMod each time, so every caller receives its own model.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.NewApprovalContract;
import com.vellevex.project.mvp.model.NewApprovalMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewApprovalModule_ProvideServiceFactory implements Factory<NewApprovalContract.Model> {
  @Override
  public NewApprovalContract.Model get() {
    return provideNewApprovalModel(new NewApprovalModule(), new NewApprovalMod());
  }

  /**
   * Runs the provider and rejects null with a NullPointerException carrying the message below.
   */
  public static NewApprovalContract.Model provideNewApprovalModel(NewApprovalModule instance, NewApprovalMod model) {
    return Preconditions.checkNotNull(
        instance.provideNewApprovalModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
