/*
 * Builds ApprovalQuerysContract.Model instances by hand. get() creates the module and the model,
 * then hands both to the static method, which runs the module's provider and null-checks what it
 * returns.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.ApprovalQuerysContract;
import com.vellevex.project.mvp.model.ApprovalQuerysMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApprovalQuerysModule_ProvideServiceFactory implements Factory<ApprovalQuerysContract.Model> {
  @Override
  public ApprovalQuerysContract.Model get() {
    // A fresh module and model are made on every call, so no instance is shared or cached between
    // calls.
    return provideApprovalQuerysService(new ApprovalQuerysModule(), new ApprovalQuerysMod());
  }

  public static ApprovalQuerysContract.Model provideApprovalQuerysService(ApprovalQuerysModule instance, ApprovalQuerysMod model) {
    // Throws NullPointerException with the given message if the provider returns null; otherwise
    // it passes the model through untouched.
    return Preconditions.checkNotNull(
        instance.provideApprovalQuerysModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
