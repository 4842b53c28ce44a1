/*
 * Supplies ReceivablePresenter for injection; get() routes through newInstance(), constructing a
 * fresh presenter per request.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class ReceivablePresenter_Factory implements Factory<ReceivablePresenter> {
  @Override
  public ReceivablePresenter get() {
    return newInstance();
  }

  public static ReceivablePresenter newInstance() {
    return new ReceivablePresenter();
  }
}
