/*
 * Supplies the LoginSMSContract.Model. get gives a new LoginSMSModule and a new LoginSMSModel to
 * the static provider, which returns the module's provideModel result for that model.
 */
package com.vellevex.user.injection.module;

import com.vellevex.user.mvp.contract.LoginSMSContract;
import com.vellevex.user.mvp.model.LoginSMSModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginSMSModule_ProvideLoginServiceFactory implements Factory<LoginSMSContract.Model> {
  @Override
  public LoginSMSContract.Model get() {
    return provideLoginSMSService(new LoginSMSModule(), new LoginSMSModel());
  }

  public static LoginSMSContract.Model provideLoginSMSService(LoginSMSModule instance, LoginSMSModel model) {
    // When provideModel yields null, this throws NullPointerException with the message.
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
