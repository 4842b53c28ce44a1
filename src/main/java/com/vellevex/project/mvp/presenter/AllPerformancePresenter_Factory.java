/*
 * Supplies AllPerformancePresenter for injection; get() delegates to create(), so no presenter is
 * cached or shared between calls.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class AllPerformancePresenter_Factory implements Factory<AllPerformancePresenter> {
  @Override
  public AllPerformancePresenter get() {
    return create();
  }

  public static AllPerformancePresenter create() {
    return new AllPerformancePresenter();
  }
}
