/*
 * Supplies LibraryListPresenter for injection; get() delegates to newInstance(), which returns a
 * fresh presenter each time without dependencies.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class LibraryListPresenter_Factory implements Factory<LibraryListPresenter> {
  @Override
  public LibraryListPresenter get() {
    return newInstance();
  }

  public static LibraryListPresenter newInstance() {
    return new LibraryListPresenter();
  }
}
