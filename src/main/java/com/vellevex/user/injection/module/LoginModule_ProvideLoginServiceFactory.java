/*
 * Supplies the LoginContract.Model. Every get creates a LoginModule and a LoginModel and returns
 * what the module's provideModel makes of the model, through the static provider.
 */
package com.vellevex.user.injection.module;

import com.vellevex.user.mvp.contract.LoginContract;
import com.vellevex.user.mvp.model.LoginModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideLoginServiceFactory implements Factory<LoginContract.Model> {
  @Override
  public LoginContract.Model get() {
    return provideLoginService(new LoginModule(), new LoginModel());
  }

  public static LoginContract.Model provideLoginService(LoginModule instance, LoginModel model) {
    // A null result throws NullPointerException with this message rather than being returned.
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
