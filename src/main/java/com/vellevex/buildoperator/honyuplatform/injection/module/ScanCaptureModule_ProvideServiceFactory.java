/*
 * Supplies the scan-capture screen's model to Dagger. Each get call builds a new ScanCaptureModule
 * and a new ScanCaptureMod and sends them through provideScanCaptureService.
 */
package com.vellevex.buildoperator.honyuplatform.injection.module;

import com.vellevex.buildoperator.honyuplatform.mvp.contract.ScanCaptureContract;
import com.vellevex.buildoperator.honyuplatform.mvp.model.ScanCaptureMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScanCaptureModule_ProvideServiceFactory implements Factory<ScanCaptureContract.Model> {
  @Override
  public ScanCaptureContract.Model get() {
    return provideScanCaptureService(new ScanCaptureModule(), new ScanCaptureMod());
  }

  public static ScanCaptureContract.Model provideScanCaptureService(ScanCaptureModule instance,
      ScanCaptureMod service) {
    // The module call's result is discarded. The ScanCaptureMod passed in is null-checked only
    // after the module has seen it, and that same object is returned.
    instance.provideScanCaptureModel(service);
    Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
