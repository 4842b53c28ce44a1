/*
 * Makes a new ScanCapturePresenter with its no-argument constructor on each get or create call.
 * Nothing is injected or shared here.
 */
package com.vellevex.buildoperator.honyuplatform.mvp.presenter;

import dagger.internal.Factory;

public final class ScanCapturePresenter_Factory implements Factory<ScanCapturePresenter> {
  @Override
  public ScanCapturePresenter get() {
    ScanCapturePresenter instance = new ScanCapturePresenter();
    return instance;
  }

  public static ScanCapturePresenter create() {
    return new ScanCapturePresenter();
  }
}
