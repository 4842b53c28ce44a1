/*
 * Provides DraftPresenter for injection; get() delegates to create(), so every request receives
 * its own new presenter.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class DraftPresenter_Factory implements Factory<DraftPresenter> {
  @Override
  public DraftPresenter get() {
    return create();
  }

  public static DraftPresenter create() {
    return new DraftPresenter();
  }
}
