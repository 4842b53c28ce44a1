/*
 * Creates LogDetailPrintPresenter for injection; get() delegates to newInstance(), building a
 * fresh presenter per call with no dependencies.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class LogDetailPrintPresenter_Factory implements Factory<LogDetailPrintPresenter> {
  @Override
  public LogDetailPrintPresenter get() {
    return newInstance();
  }

  public static LogDetailPrintPresenter newInstance() {
    return new LogDetailPrintPresenter();
  }
}
