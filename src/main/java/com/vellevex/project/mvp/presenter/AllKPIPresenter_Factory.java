/*
 * Provides AllKPIPresenter for injection; get() calls create(), producing a fresh presenter on
 * each request.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class AllKPIPresenter_Factory implements Factory<AllKPIPresenter> {
  @Override
  public AllKPIPresenter get() {
    return create();
  }

  public static AllKPIPresenter create() {
    return new AllKPIPresenter();
  }
}
