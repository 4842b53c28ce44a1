/*
 * Creates JXPresenter for injection; get() calls newInstance(), so every call yields a separate
 * presenter.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class JXPresenter_Factory implements Factory<JXPresenter> {
  @Override
  public JXPresenter get() {
    return newInstance();
  }

  public static JXPresenter newInstance() {
    return new JXPresenter();
  }
}
