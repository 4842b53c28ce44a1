/*
 * Supplies the RegisterContract.Model by handing a new RegisterModule and a new RegisterMod to the
 * static provider on each get. It returns what provideModel makes of the model.
 */
package com.vellevex.user.injection.module;

import com.vellevex.user.mvp.contract.RegisterContract;
import com.vellevex.user.mvp.model.RegisterMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterModule_ProvideServiceFactory implements Factory<RegisterContract.Model> {
  @Override
  public RegisterContract.Model get() {
    return provideRegisterService(new RegisterModule(), new RegisterMod());
  }

  public static RegisterContract.Model provideRegisterService(RegisterModule instance, RegisterMod model) {
    // If provideModel returns null, this throws NullPointerException with the message.
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
