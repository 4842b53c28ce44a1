/*
 * Gates scanQR behind the CAMERA permission. scanQRWithPermissionCheck runs scanQR at once when
 * the permission is granted. Otherwise it shows the activity's rationale dialog or asks the system
 * with REQUEST_SCANQR. The activity forwards the system's answer to onRequestPermissionsResult,
 * which matches that code.
 */
@file:JvmName("LibraryListActivityPermissionsDispatcher")

package com.vellevex.project.ui.activity

import android.support.v4.app.ActivityCompat

import permissions.dispatcher.PermissionUtils

internal val REQUEST_SCANQR = 3

internal val PERMISSION_SCANQR = arrayOf("android.permission.CAMERA")


fun LibraryListActivity.scanQRWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SCANQR)) {
        scanQR()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SCANQR)) {
            showRationale(LibraryListActivityScanQRPermissionRequest(this))
        } else {
            ActivityCompat.requestPermissions(this, PERMISSION_SCANQR, REQUEST_SCANQR)
        }
    }
}

fun LibraryListActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_SCANQR -> {
            // Denial while the system no longer offers a rationale is reported as never-ask-again;
            // otherwise it is reported as a plain denial.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                scanQR()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SCANQR)) {
                    showPermissionDeniedForever()
                } else {
                    showPermissionDenied()
                }
            }
        }
    }
}
