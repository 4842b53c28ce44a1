/*
 * Supplies HumanNowPresenter for injection; get() calls newHumanNowPresenter(), constructing a new
 * presenter each time and sharing nothing between calls.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class HumanNowPresenter_Factory implements Factory<HumanNowPresenter> {
  @Override
  public HumanNowPresenter get() {
    return newHumanNowPresenter();
  }

  public static HumanNowPresenter newHumanNowPresenter() {
    return new HumanNowPresenter();
  }
}
