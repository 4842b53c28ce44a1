/*
 * Runs seekLocation only when both coarse and fine location permissions are held. Otherwise it
 * shows the activity's rationale dialog when the system advises one, or asks directly under
 * request code 4. The activity forwards permission results to the handler below, which matches
 * that code and then seeks, reports a permanent refusal or reports a plain denial. The getters
 * expose the private constants to the request class.
 */
@file:JvmName("LocationActivityPermissionsDispatcher")

package com.vellevex.project.ui.activity

import android.support.v4.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private val REQUEST_SEEK_LOCATION = 4
private val LOCATION_PERMISSIONS = arrayOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")

fun getLOCATION_PERMISSIONS(): Array<String> {
    return LOCATION_PERMISSIONS
}

fun getREQUEST_SEEK_LOCATION(): Int{
    return REQUEST_SEEK_LOCATION
}

fun LocationActivity.seekLocationWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *LOCATION_PERMISSIONS)) {
        seekLocation()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *LOCATION_PERMISSIONS)) {
            showRationale(LocationActivitySeekLocationPermissionRequest(this))
        } else {
            ActivityCompat.requestPermissions(this, LOCATION_PERMISSIONS, REQUEST_SEEK_LOCATION)
        }

    }
}


fun LocationActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_SEEK_LOCATION -> if (PermissionUtils.verifyPermissions(*grantResults)) {
            seekLocation()
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *LOCATION_PERMISSIONS)) {
            onPermissionNeverAskAgain()
        } else {
            showPermissionDenied()
        }
    }
}
