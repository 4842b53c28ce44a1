/*
 * Builds LibraryBorrowPresenter for injection; get() delegates to newInstance(), so each request
 * gets its own newly constructed presenter.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class LibraryBorrowPresenter_Factory implements Factory<LibraryBorrowPresenter> {
  @Override
  public LibraryBorrowPresenter get() {
    return newInstance();
  }

  public static LibraryBorrowPresenter newInstance() {
    return new LibraryBorrowPresenter();
  }
}
