/*
 * Supplies Dagger with RosterChoicePresenter objects; get() and the static newInstance() each
 * build a new one without arguments.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class RosterChoicePresenter_Factory implements Factory<RosterChoicePresenter> {
  @Override
  public RosterChoicePresenter get() {
    return newInstance();
  }

  public static RosterChoicePresenter newInstance() {
    return new RosterChoicePresenter();
  }
}
