/*
 * Provides StrategyPresenter instances to Dagger; get delegates to newInstance, returning a new
 * presenter on every call.
 */
package com.vellevex.project.presenter;

import dagger.internal.Factory;

public final class StrategyPresenter_Factory implements Factory<StrategyPresenter> {
  @Override
  public StrategyPresenter get() {
    return newInstance();
  }

  public static StrategyPresenter newInstance() {
    return new StrategyPresenter();
  }
}
