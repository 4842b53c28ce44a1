/*
 * Supplies AreaListPresenter for injection, routing get() through newInstance() so each request
 * receives its own presenter.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class AreaListPresenter_Factory implements Factory<AreaListPresenter> {
  @Override
  public AreaListPresenter get() {
    return newInstance();
  }

  public static AreaListPresenter newInstance() {
    return new AreaListPresenter();
  }
}
