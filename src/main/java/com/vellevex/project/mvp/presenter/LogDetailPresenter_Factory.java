/*
 * Supplies LogDetailPresenter for injection; get() calls newInstance(), which returns a new
 * presenter every time.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class LogDetailPresenter_Factory implements Factory<LogDetailPresenter> {
  @Override
  public LogDetailPresenter get() {
    return newInstance();
  }

  public static LogDetailPresenter newInstance() {
    return new LogDetailPresenter();
  }
}
