/*
 * Provides LibraryRecordListPresenter for injection; get() calls newInstance(), so every call
 * produces its own presenter and nothing is reused.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class LibraryRecordListPresenter_Factory implements Factory<LibraryRecordListPresenter> {
  @Override
  public LibraryRecordListPresenter get() {
    return newInstance();
  }

  public static LibraryRecordListPresenter newInstance() {
    return new LibraryRecordListPresenter();
  }
}
