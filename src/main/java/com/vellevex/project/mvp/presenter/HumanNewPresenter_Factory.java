/*
 * Provides HumanNewPresenter for injection; get() delegates to newHumanNewPresenter(), so every
 * call yields a distinct presenter.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class HumanNewPresenter_Factory implements Factory<HumanNewPresenter> {
  @Override
  public HumanNewPresenter get() {
    return newHumanNewPresenter();
  }

  public static HumanNewPresenter newHumanNewPresenter() {
    return new HumanNewPresenter();
  }
}
