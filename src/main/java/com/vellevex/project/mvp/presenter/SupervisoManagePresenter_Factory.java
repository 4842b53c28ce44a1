/*
 * Supplies Dagger with SupervisoManagePresenter objects; get() and the static newInstance() each
 * build a new one with no arguments.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class SupervisoManagePresenter_Factory implements Factory<SupervisoManagePresenter> {
  @Override
  public SupervisoManagePresenter get() {
    return newInstance();
  }

  public static SupervisoManagePresenter newInstance() {
    return new SupervisoManagePresenter();
  }
}
