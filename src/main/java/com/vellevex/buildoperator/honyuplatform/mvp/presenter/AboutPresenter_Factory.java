/*
 * Makes a new AboutPresenter with its no-argument constructor on each get or create call. Nothing
 * is injected or shared here.
 */
package com.vellevex.buildoperator.honyuplatform.mvp.presenter;

import dagger.internal.Factory;

public final class AboutPresenter_Factory implements Factory<AboutPresenter> {
  @Override
  public AboutPresenter get() {
    AboutPresenter instance = new AboutPresenter();
    return instance;
  }

  public static AboutPresenter create() {
    return new AboutPresenter();
  }
}
