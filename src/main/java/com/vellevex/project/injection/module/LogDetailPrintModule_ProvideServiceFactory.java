/*
 * Produces LogDetailPrintContract.Model. get creates a new module and LogDetailPrintMod on every
 * call and routes them through the static null-checking helper.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.LogDetailPrintContract;
import com.vellevex.project.mvp.model.LogDetailPrintMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LogDetailPrintModule_ProvideServiceFactory implements Factory<LogDetailPrintContract.Model> {
  @Override
  public LogDetailPrintContract.Model get() {
    return provideLogDetailPrintModel(new LogDetailPrintModule(), new LogDetailPrintMod());
  }

  /**
   * Callable directly with any module and model. Returns the provider's value, or throws
   * NullPointerException with the message below if it is null.
   */
  public static LogDetailPrintContract.Model provideLogDetailPrintModel(LogDetailPrintModule instance, LogDetailPrintMod model) {
    return Preconditions.checkNotNull(
        instance.provideLogDetailPrintModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
