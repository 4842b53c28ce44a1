/*
 * Builds AdminLicenseContract.Model instances by hand. get() creates the module and the model,
 * then hands both to the static method, which runs the provider and null-checks its result.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.AdminLicenseContract;
import com.vellevex.project.mvp.model.AdminLicenseMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdminLicenseModule_ProvideServiceFactory implements Factory<AdminLicenseContract.Model> {
  @Override
  public AdminLicenseContract.Model get() {
    // A fresh module and model are made on every call, so no instance is shared or cached between
    // calls.
    return provideAdminLicenseService(new AdminLicenseModule(), new AdminLicenseMod());
  }

  public static AdminLicenseContract.Model provideAdminLicenseService(AdminLicenseModule instance, AdminLicenseMod model) {
    // Throws NullPointerException with the given message if the provider returns null; otherwise
    // it passes the model through untouched.
    return Preconditions.checkNotNull(
        instance.provideAdminLicenseModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
