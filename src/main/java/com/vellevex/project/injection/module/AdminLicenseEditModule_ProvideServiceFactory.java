/*
 * Builds AdminLicenseEditContract.Model instances by hand. get() creates the module and the model,
 * then hands both to the static method, which runs the module's provider and null-checks what it
 * returns.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.AdminLicenseEditContract;
import com.vellevex.project.mvp.model.AdminLicenseEditMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdminLicenseEditModule_ProvideServiceFactory implements Factory<AdminLicenseEditContract.Model> {
  @Override
  public AdminLicenseEditContract.Model get() {
    // A fresh module and model are made on every call, so no instance is shared or cached between
    // calls.
    return provideAdminLicenseEditService(new AdminLicenseEditModule(), new AdminLicenseEditMod());
  }

  public static AdminLicenseEditContract.Model provideAdminLicenseEditService(AdminLicenseEditModule instance, AdminLicenseEditMod model) {
    // Throws NullPointerException with the given message if the provider returns null; otherwise
    // it passes the model through untouched.
    return Preconditions.checkNotNull(
        instance.provideAdminLicenseEditModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
