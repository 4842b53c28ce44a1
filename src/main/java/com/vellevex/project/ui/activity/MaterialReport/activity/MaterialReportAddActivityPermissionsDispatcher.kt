/*
 * Gates the QR scan in MaterialReportAddActivity behind the camera permission. If the permission
 * is already held, the scan starts at once. Otherwise the user sees a rationale or a system
 * request. The activity must forward its permission result to onRequestPermissionsResult, which
 * starts the scan or reports a denial.
 */
@file:JvmName("MaterialReportAddActivityPermissionsDispatcher")

package com.vellevex.project.ui.activity.MaterialReport.activity

import android.support.v4.app.ActivityCompat

import permissions.dispatcher.PermissionUtils

private val SCAN_QR_REQUEST_CODE = 5

private val SCAN_QR_PERMISSIONS = arrayOf("android.permission.CAMERA")

/**
 * These getters expose the same array and request code, so the rationale request can ask again and
 * its answer still matches here.
 */
fun getScanQRPermissions(): Array<String> = SCAN_QR_PERMISSIONS

fun getScanQRRequestCode(): Int = SCAN_QR_REQUEST_CODE


fun MaterialReportAddActivity.scanQRWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *SCAN_QR_PERMISSIONS)) {
        startScan()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *SCAN_QR_PERMISSIONS)) {
            showRationale(MaterialReportAddActivityScanQRPermissionRequest(this))
        } else {
            ActivityCompat.requestPermissions(this, SCAN_QR_PERMISSIONS, SCAN_QR_REQUEST_CODE)
        }
    }
}

fun MaterialReportAddActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        SCAN_QR_REQUEST_CODE -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                startScan()
            } else {
                // After a denial, Android stops offering a rationale once the user has picked
                // "never ask again", so that case gets its own message instead of the plain
                // denial.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *SCAN_QR_PERMISSIONS)) {
                    showPermissionNeverAskAgain()
                } else {
                    showPermissionDenied()
                }
            }
        }
        else -> {}
    }
}
