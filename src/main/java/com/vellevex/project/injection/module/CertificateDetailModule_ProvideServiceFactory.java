/*
 * Builds CertificateDetailContract.Model instances by hand. get() creates the module and the
 * model, then hands both to the static method, which runs the module's provider and null-checks
 * what it returns.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.CertificateDetailContract;
import com.vellevex.project.mvp.model.CertificateDetailMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CertificateDetailModule_ProvideServiceFactory implements Factory<CertificateDetailContract.Model> {
  @Override
  public CertificateDetailContract.Model get() {
    // A fresh module and model are made on every call, so no instance is shared or cached between
    // calls.
    return provideCertificateDetailService(new CertificateDetailModule(), new CertificateDetailMod());
  }

  public static CertificateDetailContract.Model provideCertificateDetailService(CertificateDetailModule instance, CertificateDetailMod model) {
    // Throws NullPointerException with the given message if the provider returns null; otherwise
    // it passes the model through untouched.
    return Preconditions.checkNotNull(
        instance.provideCertificateDetailModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
