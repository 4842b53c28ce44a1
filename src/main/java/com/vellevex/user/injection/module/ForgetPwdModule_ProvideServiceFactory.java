/*
 * Supplies the ForgetPwdContract.Model by giving a new ForgetPwdModule and a new ForgetPwdMod to
 * the static provider on every get. The result is whatever provideModel returns for that model.
 */
package com.vellevex.user.injection.module;

import com.vellevex.user.mvp.contract.ForgetPwdContract;
import com.vellevex.user.mvp.model.ForgetPwdMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgetPwdModule_ProvideServiceFactory implements Factory<ForgetPwdContract.Model> {
  @Override
  public ForgetPwdContract.Model get() {
    return provideForgetPwdService(new ForgetPwdModule(), new ForgetPwdMod());
  }

  public static ForgetPwdContract.Model provideForgetPwdService(ForgetPwdModule instance, ForgetPwdMod model) {
    // If that result is null, a NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
