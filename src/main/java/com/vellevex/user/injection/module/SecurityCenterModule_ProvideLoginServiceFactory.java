/*
 * Supplies the SecurityCenterContract.Model. get gives a fresh SecurityCenterModule and a fresh
 * SecurityCenterModel to the static provider, so calls share no instance; it returns
 * provideModel's result.
 */
package com.vellevex.user.injection.module;

import com.vellevex.user.mvp.contract.SecurityCenterContract;
import com.vellevex.user.mvp.model.SecurityCenterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecurityCenterModule_ProvideLoginServiceFactory implements Factory<SecurityCenterContract.Model> {
  @Override
  public SecurityCenterContract.Model get() {
    return provideSecurityCenterService(new SecurityCenterModule(), new SecurityCenterModel());
  }

  public static SecurityCenterContract.Model provideSecurityCenterService(SecurityCenterModule instance, SecurityCenterModel model) {
    // When that result is null, this throws NullPointerException with the message.
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
