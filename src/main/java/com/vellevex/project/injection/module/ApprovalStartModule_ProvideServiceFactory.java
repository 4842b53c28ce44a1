/*
 * Builds ApprovalStartContract.Model instances by hand. get() creates the module and the model,
 * then hands both to the static method, which runs the module's provider and null-checks what it
 * returns.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.ApprovalStartContract;
import com.vellevex.project.mvp.model.ApprovalStartMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApprovalStartModule_ProvideServiceFactory implements Factory<ApprovalStartContract.Model> {
  @Override
  public ApprovalStartContract.Model get() {
    // A fresh module and model are made on every call, so no instance is shared or cached between
    // calls.
    return provideApprovalStartService(new ApprovalStartModule(), new ApprovalStartMod());
  }

  public static ApprovalStartContract.Model provideApprovalStartService(ApprovalStartModule instance, ApprovalStartMod model) {
    // Throws NullPointerException with the given message if the provider returns null; otherwise
    // it passes the model through untouched.
    return Preconditions.checkNotNull(
        instance.provideApprovalStartModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
