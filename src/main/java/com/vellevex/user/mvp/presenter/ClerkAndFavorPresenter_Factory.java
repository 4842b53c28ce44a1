/*
 * Each call of get or the static create method constructs a new ClerkAndFavorPresenter with no
 * arguments, so no instance is shared.
 */
package com.vellevex.user.mvp.presenter;

import dagger.internal.Factory;

public final class ClerkAndFavorPresenter_Factory implements Factory<ClerkAndFavorPresenter> {
  @Override
  public ClerkAndFavorPresenter get() {
    return createClerkAndFavorPresenter();
  }

  public static ClerkAndFavorPresenter createClerkAndFavorPresenter() {
    return new ClerkAndFavorPresenter();
  }
}
