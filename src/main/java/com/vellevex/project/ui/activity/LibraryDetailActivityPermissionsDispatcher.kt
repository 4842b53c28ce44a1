/*
 * Gates the QR scan behind the camera permission for LibraryDetailActivity.
 * scanQRWithPermissionCheck scans at once if the permission is already held; otherwise it shows a
 * rationale or asks the system. The answer must then be passed into onRequestPermissionsResult,
 * which scans on grant or reports the denial. Both paths share one permission array and one
 * request code.
 */
@file:JvmName("LibraryDetailActivityPermissionsDispatcher")

package com.vellevex.project.ui.activity

import android.support.v4.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

// 扫码所需的权限
private val scanQRPermissions = arrayOf("android.permission.CAMERA")

// 扫码权限的请求码
private const val scanQRRequestCode = 2

fun getScanQRPermissions() = scanQRPermissions

fun getScanQRRequestCode() = scanQRRequestCode

// 已有权限直接扫码，否则先说明原因或发起权限请求
fun LibraryDetailActivity.scanQRWithPermissionCheck() {
    val permission = getScanQRPermissions()
    if (PermissionUtils.hasSelfPermissions(this, *permission)) {
        scanQR()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *permission)) {
            showCameraRationale(LibraryDetailActivityScanQRPermissionRequest(this))
        } else {
            ActivityCompat.requestPermissions(this, permission, getScanQRRequestCode())
        }
    }
}

/**
 * This is an extension, not an override, so the framework never calls it; the activity must
 * forward its own result callback here. Any other request code is ignored.
 */
fun LibraryDetailActivity.onRequestPermissionsResult(
    requestCode: Int,
    grantResults: IntArray
) {
    when (requestCode) {
        getScanQRRequestCode() -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                //同意权限
                scanQR()
            } else {
                //权限被拒 需要检测用户是否勾选了不再提示
                if (!PermissionUtils.shouldShowRequestPermissionRationale(
                        this,
                        *getScanQRPermissions()
                    )
                ) {
                    showDeniedNoAsk()
                } else {
                    showDenied()
                }
            }
        }
    }

}
