/*
 * Supplies the MyInfoCertificateEditContract.Model. Every get makes a fresh
 * MyInfoCertificateEditModule and a fresh MyInfoCertificateEditMod and gives both to the static
 * provider, which returns the module's provideModel result.
 */
package com.vellevex.user.injection.module;

import com.vellevex.user.mvp.contract.MyInfoCertificateEditContract;
import com.vellevex.user.mvp.model.MyInfoCertificateEditMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyInfoCertificateEditModule_ProvideServiceFactory implements Factory<MyInfoCertificateEditContract.Model> {
  @Override
  public MyInfoCertificateEditContract.Model get() {
    return provideMyInfoCertificateEditService(new MyInfoCertificateEditModule(), new MyInfoCertificateEditMod());
  }

  public static MyInfoCertificateEditContract.Model provideMyInfoCertificateEditService(MyInfoCertificateEditModule instance, MyInfoCertificateEditMod model) {
    // That result must not be null; a null throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
