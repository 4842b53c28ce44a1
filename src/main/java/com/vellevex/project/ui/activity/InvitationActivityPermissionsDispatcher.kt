/*
 * Handles permission results for InvitationActivity. On request code 1, a granted camera
 * permission starts the scan. Otherwise, the toast shown depends on whether a rationale may still
 * be shown. Other request codes are ignored.
 */
@file:JvmName("InvitationActivityPermissionsDispatcher")

package com.vellevex.project.ui.activity

import permissions.dispatcher.PermissionUtils

private val CAMERA_REQUEST_CODE = 1

private val CAMERA_PERMISSIONS = arrayOf("android.permission.CAMERA")

fun InvitationActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
  when (requestCode) {
    CAMERA_REQUEST_CODE ->
        if (PermissionUtils.verifyPermissions(*grantResults)) {
          startScan()
        } else {
          // If PermissionUtils.shouldShowRequestPermissionRationale returns false, the never-ask-again message is shown; otherwise
          // the plain denial message is shown.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *CAMERA_PERMISSIONS)) {
            onPermissionNeverAskAgain()
          } else {
            onPermissionDenied()
          }
        }
  }
}
