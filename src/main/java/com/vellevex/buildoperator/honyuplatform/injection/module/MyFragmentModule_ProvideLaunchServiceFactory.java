/*
 * Supplies MyFragmentContract.Model to Dagger. Each get call builds a new MyFragmentModule and a
 * new MyFragmentMod and sends them through provideMyFragmentLaunchService.
 */
package com.vellevex.buildoperator.honyuplatform.injection.module;

import com.vellevex.buildoperator.honyuplatform.mvp.contract.MyFragmentContract;
import com.vellevex.buildoperator.honyuplatform.mvp.model.MyFragmentMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyFragmentModule_ProvideLaunchServiceFactory implements Factory<MyFragmentContract.Model> {
  @Override
  public MyFragmentContract.Model get() {
    return provideMyFragmentLaunchService(new MyFragmentModule(), new MyFragmentMod());
  }

  public static MyFragmentContract.Model provideMyFragmentLaunchService(MyFragmentModule instance,
      MyFragmentMod model) {
    // The module call's result is discarded. The MyFragmentMod passed in is null-checked only
    // after the module has seen it, and that same object is returned as the model.
    instance.provideMyFragmentModel(model);
    Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }
}
