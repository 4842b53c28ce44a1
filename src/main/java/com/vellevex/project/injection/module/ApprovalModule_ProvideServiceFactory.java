/*
 * Builds ApprovalContract.Model instances by hand. get() creates the module and the model, then
 * the static method runs the provider and null-checks its result.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.ApprovalContract;
import com.vellevex.project.mvp.model.ApprovalMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApprovalModule_ProvideServiceFactory implements Factory<ApprovalContract.Model> {
  @Override
  public ApprovalContract.Model get() {
    // A fresh module and model are made on every call, so nothing is shared or cached.
    return provideApprovalService(new ApprovalModule(), new ApprovalMod());
  }

  public static ApprovalContract.Model provideApprovalService(ApprovalModule instance, ApprovalMod model) {
    // Throws NullPointerException with the given message if the provider returns null; otherwise
    // it returns the model untouched.
    return Preconditions.checkNotNull(
        instance.provideApprovalModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
