/*
 * Each call of get or the static create method constructs a new ClerkDetailPresenter with no
 * arguments, so none is shared.
 */
package com.vellevex.user.mvp.presenter;

import dagger.internal.Factory;

public final class ClerkDetailPresenter_Factory implements Factory<ClerkDetailPresenter> {
  @Override
  public ClerkDetailPresenter get() {
    return createClerkDetailPresenter();
  }

  public static ClerkDetailPresenter createClerkDetailPresenter() {
    return new ClerkDetailPresenter();
  }
}
