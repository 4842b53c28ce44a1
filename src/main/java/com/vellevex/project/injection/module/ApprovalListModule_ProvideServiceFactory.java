/*
 * Builds ApprovalListContract.Model instances by hand. get() creates the module and the model,
 * then hands both to the static method, which runs the provider and null-checks its result.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.ApprovalListContract;
import com.vellevex.project.mvp.model.ApprovalListMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApprovalListModule_ProvideServiceFactory implements Factory<ApprovalListContract.Model> {
  @Override
  public ApprovalListContract.Model get() {
    // A fresh module and model are made on every call, so no instance is shared or cached between
    // calls.
    return provideApprovalListService(new ApprovalListModule(), new ApprovalListMod());
  }

  public static ApprovalListContract.Model provideApprovalListService(ApprovalListModule instance, ApprovalListMod model) {
    // Throws NullPointerException with the given message if the provider returns null; otherwise
    // it passes the model through untouched.
    return Preconditions.checkNotNull(
        instance.provideApprovalListModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
