/*
 * Supplies LogDetailContract.Model. Each get call constructs a fresh LogDetailModule and
 * LogDetailMod, so successive calls return different instances.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.LogDetailContract;
import com.vellevex.project.mvp.model.LogDetailMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LogDetailModule_ProvideServiceFactory implements Factory<LogDetailContract.Model> {
  @Override
  public LogDetailContract.Model get() {
    return provideLogDetailModel(new LogDetailModule(), new LogDetailMod());
  }

  /**
   * Delegates to the module's provider and throws NullPointerException with the message below on a
   * null result.
   */
  public static LogDetailContract.Model provideLogDetailModel(LogDetailModule instance, LogDetailMod model) {
    return Preconditions.checkNotNull(
        instance.provideLogDetailModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
