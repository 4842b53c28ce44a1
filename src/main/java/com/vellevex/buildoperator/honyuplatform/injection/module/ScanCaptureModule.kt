/*
 * Returns the given ScanCaptureMod unchanged, typed as ScanCaptureContract.Model so consumers see
 * only the contract.
 */
package com.vellevex.buildoperator.honyuplatform.injection.module

import com.vellevex.buildoperator.honyuplatform.mvp.contract.ScanCaptureContract
import com.vellevex.buildoperator.honyuplatform.mvp.model.ScanCaptureMod

class ScanCaptureModule {

    fun provideScanCaptureModel(model: ScanCaptureMod): ScanCaptureContract.Model = model
}
