/*
 * Answers the rationale prompt for the QR scan. proceed asks Android for the camera permission
 * again, and cancel reports a denial. The activity is held only weakly, and both calls do nothing
 * once it has been collected.
 */
package com.vellevex.project.ui.activity.MaterialReport.activity

import android.support.v4.app.ActivityCompat

import java.lang.ref.WeakReference

import permissions.dispatcher.PermissionRequest

internal class MaterialReportAddActivityScanQRPermissionRequest(target: MaterialReportAddActivity) : PermissionRequest {

  private val weakTarget: WeakReference<MaterialReportAddActivity> = WeakReference(target)

  override fun proceed() {
    val target = weakTarget.get() ?: return
    ActivityCompat.requestPermissions(target, getScanQRPermissions(), getScanQRRequestCode())
  }

  override fun cancel() {
    val target = weakTarget.get() ?: return
    target.showPermissionDenied()
  }

}
