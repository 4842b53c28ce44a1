/*
 * Supplies the MyInfoCertificateContract.Model. get passes a new MyInfoCertificateModule and a new
 * MyInfoCertificateMod to the static provider, so calls share nothing; the provider returns
 * provideModel's result.
 */
package com.vellevex.user.injection.module;

import com.vellevex.user.mvp.contract.MyInfoCertificateContract;
import com.vellevex.user.mvp.model.MyInfoCertificateMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyInfoCertificateModule_ProvideServiceFactory implements Factory<MyInfoCertificateContract.Model> {
  @Override
  public MyInfoCertificateContract.Model get() {
    return provideMyInfoCertificateService(new MyInfoCertificateModule(), new MyInfoCertificateMod());
  }

  public static MyInfoCertificateContract.Model provideMyInfoCertificateService(MyInfoCertificateModule instance, MyInfoCertificateMod model) {
    // A null result throws NullPointerException carrying this message instead of being returned.
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
