/*
 * Gates starting a scan on the camera permission for SpecialOparetionListActivity.
 * scanQRWithPermissionCheck scans at once when the permission is held, shows a rationale first
 * when the system advises one, and otherwise asks the system directly. The answer comes back
 * through onRequestPermissionsResult under REQUEST_CAMERA, which starts the scan on a grant or
 * shows a denial toast.
 */
@file:JvmName("SpecialOparetionListActivityPermissionsDispatcher")

package com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.activity

import android.support.v4.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

internal val cameraPermissions = arrayOf("android.permission.CAMERA")

internal val REQUEST_CAMERA = 9

fun SpecialOparetionListActivity.scanQRWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *cameraPermissions)) {
        startScan()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *cameraPermissions)) {
        showCameraRationale(SpecialOparetionListActivityScanQRPermissionRequest(this))
    } else {
        ActivityCompat.requestPermissions(this, cameraPermissions, REQUEST_CAMERA)
    }
}

fun SpecialOparetionListActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_CAMERA -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                startScan()
            } else {
                // After a denial, a false rationale check means the system will not prompt again,
                // so a different toast is shown.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *cameraPermissions)) {
                    showNotAllowedNoMoreToast()
                } else {
                    showNotAllowedToast()
                }
            }
        }
    }
}
