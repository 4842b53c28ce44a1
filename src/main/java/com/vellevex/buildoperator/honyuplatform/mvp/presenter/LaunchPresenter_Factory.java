/*
 * Makes a new LaunchPresenter with its no-argument constructor on each get or create call. Nothing
 * is injected or shared here.
 */
package com.vellevex.buildoperator.honyuplatform.mvp.presenter;

import dagger.internal.Factory;

public final class LaunchPresenter_Factory implements Factory<LaunchPresenter> {
  @Override
  public LaunchPresenter get() {
    LaunchPresenter instance = new LaunchPresenter();
    return instance;
  }

  public static LaunchPresenter create() {
    return new LaunchPresenter();
  }
}
