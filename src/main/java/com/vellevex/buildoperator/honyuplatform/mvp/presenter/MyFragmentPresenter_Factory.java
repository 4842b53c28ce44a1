/*
 * Makes a new MyFragmentPresenter with its no-argument constructor on each get or create call.
 * Nothing is injected or shared here.
 */
package com.vellevex.buildoperator.honyuplatform.mvp.presenter;

import dagger.internal.Factory;

public final class MyFragmentPresenter_Factory implements Factory<MyFragmentPresenter> {
  @Override
  public MyFragmentPresenter get() {
    MyFragmentPresenter instance = new MyFragmentPresenter();
    return instance;
  }

  public static MyFragmentPresenter create() {
    return new MyFragmentPresenter();
  }
}
