/*
 * Supplies the MyInfoBasicContract.Model. get hands a new MyInfoBasicModule and a new
 * MyInfoBasicMod to the static provider, which returns what provideModel makes of that model.
 */
package com.vellevex.user.injection.module;

import com.vellevex.user.mvp.contract.MyInfoBasicContract;
import com.vellevex.user.mvp.model.MyInfoBasicMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyInfoBasicModule_ProvideServiceFactory implements Factory<MyInfoBasicContract.Model> {
  @Override
  public MyInfoBasicContract.Model get() {
    return provideMyInfoBasicService(new MyInfoBasicModule(), new MyInfoBasicMod());
  }

  public static MyInfoBasicContract.Model provideMyInfoBasicService(MyInfoBasicModule instance, MyInfoBasicMod model) {
    // A null from provideModel throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
