/*
 * Provides the detail screen's model. provideService passes the given RCDetailMod to the module's
 * provideModel, discards what that returns, and hands back the same RCDetailMod after a null
 * check. get() does the same with a new module and a new model on every call.
 */
package com.vellevex.project.ui.activity.RegistrationCertificate.injection;

import com.vellevex.project.ui.activity.RegistrationCertificate.mvp.RCDetailContract;
import com.vellevex.project.ui.activity.RegistrationCertificate.mvp.RCDetailMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RCDetailModule_ProvideServiceFactory
    implements Factory<RCDetailContract.Model> {
  @Override
  public RCDetailContract.Model get() {
    return provideService(new RCDetailModule(), new RCDetailMod());
  }

  public static RCDetailContract.Model provideService(RCDetailModule instance, RCDetailMod mod) {
    instance.provideModel(mod);
    return Preconditions.checkNotNull(
        mod, "Cannot return null from a non-@Nullable @Provides method");
  }
}
