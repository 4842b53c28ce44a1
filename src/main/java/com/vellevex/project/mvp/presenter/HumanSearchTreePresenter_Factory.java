/*
 * Provides HumanSearchTreePresenter for injection; get() delegates to
 * newHumanSearchTreePresenter(), which makes a separate presenter per call without any
 * dependencies.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class HumanSearchTreePresenter_Factory implements Factory<HumanSearchTreePresenter> {
  @Override
  public HumanSearchTreePresenter get() {
    return newHumanSearchTreePresenter();
  }

  public static HumanSearchTreePresenter newHumanSearchTreePresenter() {
    return new HumanSearchTreePresenter();
  }
}
