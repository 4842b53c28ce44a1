/*
 * Gates PreviewFileActivity.parseIntentExtras behind both storage permissions. The check function
 * starts the request, and the activity must forward its permission result to
 * onRequestPermissionsResult here, which then calls parseIntentExtras or shows a denial message.
 */
@file:JvmName("PreviewFileActivityPermissionsDispatcher")

package com.vellevex.project.ui.activity

import android.support.v4.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

/**
 * Shared with the deferred request class; results carrying any other code are ignored.
 */
internal const val REQUEST_CODE = 6

internal val PERMISSIONS = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")

/**
 * parseIntentExtras runs at once only when both storage permissions are granted; otherwise a rationale or
 * the system prompt comes first.
 */
fun PreviewFileActivity.parseIntentExtrasWithPermissionCheck() {
  if (PermissionUtils.hasSelfPermissions(this, *PERMISSIONS)) {
    parseIntentExtras()
  } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSIONS)){
    showStoragePermissionRationale(PreviewFileActivityInitViewPermissionRequest(this))
  } else {
    ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_CODE)
  }
}

fun PreviewFileActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
  when (requestCode) {
    REQUEST_CODE -> {
      if (PermissionUtils.verifyPermissions(*grantResults)) {
        parseIntentExtras()
      } else {
        // No rationale to show after a denial means the user chose not to be asked again, so the
        // permanent-denial message is used.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSIONS)) {
          showStorageDeniedForever()
        } else {
          showStorageDeniedTip()
        }
      }
    }
  }
}
