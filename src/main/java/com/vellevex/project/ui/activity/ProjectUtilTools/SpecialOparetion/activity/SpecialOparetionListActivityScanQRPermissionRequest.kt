/*
 * Carries the user's answer to the camera rationale: proceed asks the system for the camera
 * permission under REQUEST_CAMERA, and cancel shows the denial toast. The activity is held weakly,
 * so either call does nothing once it is gone.
 */
package com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.activity

import android.support.v4.app.ActivityCompat
import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

internal class SpecialOparetionListActivityScanQRPermissionRequest(target: SpecialOparetionListActivity) : PermissionRequest {
    private val weakTarget: WeakReference<SpecialOparetionListActivity> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target, cameraPermissions, REQUEST_CAMERA)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.showNotAllowedToast()
    }
}
