/*
 * Supplies Dagger with RosterEditPresenter objects; get() and the static newInstance() each build
 * a new one without arguments.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class RosterEditPresenter_Factory implements Factory<RosterEditPresenter> {
  @Override
  public RosterEditPresenter get() {
    return newInstance();
  }

  public static RosterEditPresenter newInstance() {
    return new RosterEditPresenter();
  }
}
