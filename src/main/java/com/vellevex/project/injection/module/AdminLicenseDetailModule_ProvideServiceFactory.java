/*
 * Builds AdminLicenseDetailContract.Model instances by hand. get() creates the module and the
 * model, then hands both to the static method, which runs the module's provider and null-checks
 * what it returns.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.AdminLicenseDetailContract;
import com.vellevex.project.mvp.model.AdminLicenseDetailMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdminLicenseDetailModule_ProvideServiceFactory implements Factory<AdminLicenseDetailContract.Model> {
  @Override
  public AdminLicenseDetailContract.Model get() {
    // A fresh module and model are made on every call, so no instance is shared or cached between
    // calls.
    return provideAdminLicenseDetailService(new AdminLicenseDetailModule(), new AdminLicenseDetailMod());
  }

  public static AdminLicenseDetailContract.Model provideAdminLicenseDetailService(AdminLicenseDetailModule instance, AdminLicenseDetailMod model) {
    // Throws NullPointerException with the given message if the provider returns null; otherwise
    // it passes the model through untouched.
    return Preconditions.checkNotNull(
        instance.provideAdminLicenseDetailModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
