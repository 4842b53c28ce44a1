/*
 * Each call of get or the static create method constructs a new MyInfoBasicPresenter with no
 * arguments, sharing none.
 */
package com.vellevex.user.mvp.presenter;

import dagger.internal.Factory;

public final class MyInfoBasicPresenter_Factory implements Factory<MyInfoBasicPresenter> {
  @Override
  public MyInfoBasicPresenter get() {
    return createMyInfoBasicPresenter();
  }

  public static MyInfoBasicPresenter createMyInfoBasicPresenter() {
    return new MyInfoBasicPresenter();
  }
}
