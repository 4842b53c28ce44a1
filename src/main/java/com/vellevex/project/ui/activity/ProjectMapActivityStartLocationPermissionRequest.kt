/*
 * Resumes or aborts the location permission flow after the rationale is answered, holding the
 * activity only weakly so a destroyed activity is skipped.
 */
package com.vellevex.project.ui.activity

import android.support.v4.app.ActivityCompat
import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

internal class ProjectMapActivityStartLocationPermissionRequest(target: ProjectMapActivity): PermissionRequest {
    private val weakTarget: WeakReference<ProjectMapActivity> = WeakReference(target)

    override fun proceed() {
        var target: ProjectMapActivity? = null
        run {
            // Because run is inline, this return leaves proceed itself when the activity is gone.
            target = weakTarget.get() ?: return
        }
        ActivityCompat.requestPermissions(target!!, permissionsStartLocation, REQUEST_START_LOCATION)
    }

    override fun cancel() {
        var target: ProjectMapActivity? = null
        run {
            target = weakTarget.get() ?: return
        }
        target!!.onPermissionDenied()
    }
}
