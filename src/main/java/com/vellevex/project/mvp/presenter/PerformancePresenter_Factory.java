/*
 * Provides PerformancePresenter for injection; get() calls newInstance(), so every request yields
 * its own freshly built presenter.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class PerformancePresenter_Factory implements Factory<PerformancePresenter> {
  @Override
  public PerformancePresenter get() {
    return newInstance();
  }

  public static PerformancePresenter newInstance() {
    return new PerformancePresenter();
  }
}
