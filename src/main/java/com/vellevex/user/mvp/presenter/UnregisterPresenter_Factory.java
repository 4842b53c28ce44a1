/*
 * Each call of get or the static create method constructs a new UnregisterPresenter with no
 * arguments, so none is shared.
 */
package com.vellevex.user.mvp.presenter;

import dagger.internal.Factory;

public final class UnregisterPresenter_Factory implements Factory<UnregisterPresenter> {
  @Override
  public UnregisterPresenter get() {
    return createUnregisterPresenter();
  }

  public static UnregisterPresenter createUnregisterPresenter() {
    return new UnregisterPresenter();
  }
}
