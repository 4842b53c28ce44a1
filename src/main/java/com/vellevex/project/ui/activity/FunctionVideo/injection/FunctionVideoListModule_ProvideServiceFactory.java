/*
 * Exposes the function-video list model binding: provideService passes the given
 * FunctionVideoListMod to the module's provideModel, ignores that call's result, and returns the
 * same object. get creates a new module and model on every call.
 */
package com.vellevex.project.ui.activity.FunctionVideo.injection;

import com.vellevex.project.ui.activity.FunctionVideo.mvp.FunctionVideoListContract;
import com.vellevex.project.ui.activity.FunctionVideo.mvp.FunctionVideoListMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FunctionVideoListModule_ProvideServiceFactory implements Factory<FunctionVideoListContract.Model> {
  @Override
  public FunctionVideoListContract.Model get() {
    return provideService(new FunctionVideoListModule(), new FunctionVideoListMod());
  }

  public static FunctionVideoListContract.Model provideService(FunctionVideoListModule instance, FunctionVideoListMod functionVideoListMod) {
    instance.provideModel(functionVideoListMod);
    // The check applies to the argument, not to provideModel's result, so a null model throws
    // NullPointerException here after the module call.
    Preconditions.checkNotNull(functionVideoListMod, "Cannot return null from a non-@Nullable @Provides method");
    return functionVideoListMod;
  }
}
