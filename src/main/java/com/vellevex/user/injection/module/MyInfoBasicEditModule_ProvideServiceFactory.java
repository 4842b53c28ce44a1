/*
 * Supplies the MyInfoBasicEditContract.Model. Each get constructs a MyInfoBasicEditModule and a
 * MyInfoBasicEditMod and passes them to the static provider, so no instance is reused between
 * calls.
 */
package com.vellevex.user.injection.module;

import com.vellevex.user.mvp.contract.MyInfoBasicEditContract;
import com.vellevex.user.mvp.model.MyInfoBasicEditMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyInfoBasicEditModule_ProvideServiceFactory implements Factory<MyInfoBasicEditContract.Model> {
  @Override
  public MyInfoBasicEditContract.Model get() {
    return provideMyInfoBasicEditService(new MyInfoBasicEditModule(), new MyInfoBasicEditMod());
  }

  public static MyInfoBasicEditContract.Model provideMyInfoBasicEditService(MyInfoBasicEditModule instance, MyInfoBasicEditMod model) {
    // The provider returns provideModel's result; a null throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
