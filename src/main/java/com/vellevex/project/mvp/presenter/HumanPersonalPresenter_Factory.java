/*
 * Builds HumanPersonalPresenter for injection; get() goes through newHumanPersonalPresenter(),
 * which returns a fresh argument-free presenter on every request.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class HumanPersonalPresenter_Factory implements Factory<HumanPersonalPresenter> {
  @Override
  public HumanPersonalPresenter get() {
    return newHumanPersonalPresenter();
  }

  public static HumanPersonalPresenter newHumanPersonalPresenter() {
    return new HumanPersonalPresenter();
  }
}
