/*
 * Provides LibraryDetailPresenter for injection; get() routes through newInstance(), which makes a
 * distinct presenter per call and holds no state.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class LibraryDetailPresenter_Factory implements Factory<LibraryDetailPresenter> {
  @Override
  public LibraryDetailPresenter get() {
    return newInstance();
  }

  public static LibraryDetailPresenter newInstance() {
    return new LibraryDetailPresenter();
  }
}
