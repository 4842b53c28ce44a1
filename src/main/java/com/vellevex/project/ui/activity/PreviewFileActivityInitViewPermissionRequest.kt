/*
 * A deferred storage-permission request for the rationale UI: proceed asks the system for the
 * permissions, cancel shows the denial tip, and both do nothing once the activity has been
 * collected.
 */
package com.vellevex.project.ui.activity

import android.support.v4.app.ActivityCompat
import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

internal class PreviewFileActivityInitViewPermissionRequest(target: PreviewFileActivity) : PermissionRequest {
  private val weakTarget: WeakReference<PreviewFileActivity> = WeakReference<PreviewFileActivity>(target)

  override fun proceed() {
    weakTarget.get()?.let { 
      ActivityCompat.requestPermissions(it, PERMISSIONS, REQUEST_CODE)
    }
  }

  override fun cancel() {
    weakTarget.get()?.let { 
      it.showStorageDeniedTip()
    }
  }
}
