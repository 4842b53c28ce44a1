/*
 * Creates LibraryEvalutePresenter for injection; get() calls newInstance(), building a new
 * argument-free presenter on every request.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class LibraryEvalutePresenter_Factory implements Factory<LibraryEvalutePresenter> {
  @Override
  public LibraryEvalutePresenter get() {
    return newInstance();
  }

  public static LibraryEvalutePresenter newInstance() {
    return new LibraryEvalutePresenter();
  }
}
