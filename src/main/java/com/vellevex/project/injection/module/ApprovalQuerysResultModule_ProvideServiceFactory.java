/*
 * Builds ApprovalQuerysResultContract.Model instances by hand. get() creates the module and the
 * model, then hands both to the static method, which runs the module's provider and null-checks
 * what it returns before handing it back.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.ApprovalQuerysResultContract;
import com.vellevex.project.mvp.model.ApprovalQuerysResultMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApprovalQuerysResultModule_ProvideServiceFactory implements Factory<ApprovalQuerysResultContract.Model> {
  @Override
  public ApprovalQuerysResultContract.Model get() {
    // A fresh module and model are made on every call, so no instance is shared or cached between
    // calls.
    return provideApprovalQuerysResultService(new ApprovalQuerysResultModule(), new ApprovalQuerysResultMod());
  }

  public static ApprovalQuerysResultContract.Model provideApprovalQuerysResultService(ApprovalQuerysResultModule instance, ApprovalQuerysResultMod model) {
    // Throws NullPointerException with the given message if the provider returns null; otherwise
    // it passes the model through untouched.
    return Preconditions.checkNotNull(
        instance.provideApprovalQuerysResultModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
