/*
 * Builds NewUnitPresenter for injection; get() calls newInstance(), which constructs a new
 * presenter each time without arguments.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class NewUnitPresenter_Factory implements Factory<NewUnitPresenter> {
  @Override
  public NewUnitPresenter get() {
    return newInstance();
  }

  public static NewUnitPresenter newInstance() {
    return new NewUnitPresenter();
  }
}
