/*
 * Provides the list screen's model. provideService passes the RCListMod to the module's
 * provideModel, ignores its result, and returns that same RCListMod after a null check. get()
 * repeats this with a fresh module and model on each call.
 */
package com.vellevex.project.ui.activity.RegistrationCertificate.injection;

import com.vellevex.project.ui.activity.RegistrationCertificate.mvp.RCListContract;
import com.vellevex.project.ui.activity.RegistrationCertificate.mvp.RCListMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RCListModule_ProvideServiceFactory
    implements Factory<RCListContract.Model> {
  @Override
  public RCListContract.Model get() {
    return provideService(new RCListModule(), new RCListMod());
  }

  public static RCListContract.Model provideService(RCListModule instance, RCListMod mod) {
    instance.provideModel(mod);
    return Preconditions.checkNotNull(
        mod, "Cannot return null from a non-@Nullable @Provides method");
  }
}
