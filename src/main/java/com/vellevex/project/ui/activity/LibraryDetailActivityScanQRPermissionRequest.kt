/*
 * Rationale callback handed to showCameraRationale: proceed asks for the camera permission again
 * with the shared request code, and cancel reports a denial.
 */
package com.vellevex.project.ui.activity

import android.support.v4.app.ActivityCompat
import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

internal class LibraryDetailActivityScanQRPermissionRequest(target: LibraryDetailActivity) :
    PermissionRequest {

    /**
     * The activity is held weakly so a pending dialog does not keep a finished activity alive;
     * both methods do nothing once it has been collected.
     */
    private val weakTarget: WeakReference<LibraryDetailActivity> = WeakReference(target)

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.showDenied()
    }

    override fun proceed() {
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target, getScanQRPermissions(), getScanQRRequestCode())
    }
}
