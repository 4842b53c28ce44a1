/*
 * Starts location updates only once both coarse and fine location permissions are held. It shows a
 * rationale through showCameraRationale, or sends the system request under REQUEST_START_LOCATION.
 * onRequestPermissionsResult then sends the answer to restartLocation or to one of two denial
 * handlers.
 */
package com.vellevex.project.ui.activity

import android.support.v4.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

internal const val REQUEST_START_LOCATION: Int = 7

internal val permissionsStartLocation = arrayOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")

fun ProjectMapActivity.startLocationWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *permissionsStartLocation)) {
        restartLocation()
    } else {
        // True when the user has denied before without choosing never to be asked, so an
        // explanation comes before asking again.
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *permissionsStartLocation)) {
            // The request object's proceed and cancel either resume the system request or report
            // denial.
            showCameraRationale(ProjectMapActivityStartLocationPermissionRequest(this))
        } else {
            ActivityCompat.requestPermissions(this, permissionsStartLocation, REQUEST_START_LOCATION)
        }
    }
}

fun ProjectMapActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_START_LOCATION -> {
            if(PermissionUtils.verifyPermissions(*grantResults)) {
                restartLocation()
            } else {
                // After a denial, a false rationale flag means the user chose never to be asked
                // again.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *permissionsStartLocation)) {
                    onPermissionDeniedNoAsk()
                } else {
                    onPermissionDenied()
                }
            }
        }
    }
}
