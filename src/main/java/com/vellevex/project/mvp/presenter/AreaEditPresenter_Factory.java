/*
 * Provides AreaEditPresenter for injection; get() uses newInstance(), which builds a fresh
 * presenter with no arguments per call.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class AreaEditPresenter_Factory implements Factory<AreaEditPresenter> {
  @Override
  public AreaEditPresenter get() {
    return newInstance();
  }

  public static AreaEditPresenter newInstance() {
    return new AreaEditPresenter();
  }
}
