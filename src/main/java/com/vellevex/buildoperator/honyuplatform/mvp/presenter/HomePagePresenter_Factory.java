/*
 * Makes a new HomePagePresenter with its no-argument constructor on each get or create call.
 * Nothing is injected or shared here.
 */
package com.vellevex.buildoperator.honyuplatform.mvp.presenter;

import dagger.internal.Factory;

public final class HomePagePresenter_Factory implements Factory<HomePagePresenter> {
  @Override
  public HomePagePresenter get() {
    HomePagePresenter instance = new HomePagePresenter();
    return instance;
  }

  public static HomePagePresenter create() {
    return new HomePagePresenter();
  }
}
