@file:JvmName("MeFragmentPermissionsDispatcher")

package com.vellevex.buildoperator.honyuplatform.ui.fragment

import permissions.dispatcher.PermissionUtils

private val scanQRPermissions: Array<String> = arrayOf("android.permission.CAMERA")
private val scanQRRequestCode: Int = 6

fun getScanQRPermissions(): Array<out String> {
    return scanQRPermissions
}

fun getScanQRRequestCode(): Int {
    return scanQRRequestCode
}


/**
 * scanQR runs only with the camera permission held. Otherwise the rationale is shown when the
 * system asks for one, or the fragment requests it directly with code 6.
 */
fun MeFragment.scanQRWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(context!!, *scanQRPermissions)) {
        scanQR()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity!!, *scanQRPermissions)) {
        showRationale(MeFragmentScanQRPermissionRequest(this))
    } else {
        requestPermissions(scanQRPermissions, scanQRRequestCode)
    }
}

/**
 * Other request codes are ignored. A denial where no rationale would be shown is treated as never
 * ask again.
 */
fun MeFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    if (requestCode == getScanQRRequestCode()) {
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            scanQR()
        } else {
            if (!PermissionUtils.shouldShowRequestPermissionRationale(activity!!, *scanQRPermissions)) {
                showPermissionDeniedNeverAsk()
            } else {
                showPermissionDenied()
            }
        }
    }
}
