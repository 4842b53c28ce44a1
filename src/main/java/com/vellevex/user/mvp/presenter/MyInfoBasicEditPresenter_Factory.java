/*
 * Each call of get or the static create method constructs a new MyInfoBasicEditPresenter with no
 * arguments, sharing none.
 */
package com.vellevex.user.mvp.presenter;

import dagger.internal.Factory;

public final class MyInfoBasicEditPresenter_Factory implements Factory<MyInfoBasicEditPresenter> {
  @Override
  public MyInfoBasicEditPresenter get() {
    return createMyInfoBasicEditPresenter();
  }

  public static MyInfoBasicEditPresenter createMyInfoBasicEditPresenter() {
    return new MyInfoBasicEditPresenter();
  }
}
