/*
 * Makes a new VisitingServicePresenter on each get or create call. The component above uses create
 * and then injects the model and lifecycle provider itself.
 */
package com.vellevex.buildoperator.honyuplatform.mvp.presenter;

import dagger.internal.Factory;

public final class VisitingServicePresenter_Factory implements Factory<VisitingServicePresenter> {
  @Override
  public VisitingServicePresenter get() {
    VisitingServicePresenter instance = new VisitingServicePresenter();
    return instance;
  }

  public static VisitingServicePresenter create() {
    return new VisitingServicePresenter();
  }
}
