/*
 * Carries a pending permission request from the rationale dialog back to LocationActivity through
 * a weak reference, so the dialog does not keep the activity reachable; once the activity is
 * collected, proceed and cancel do nothing.
 */
package com.vellevex.project.ui.activity

import android.support.v4.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class LocationActivitySeekLocationPermissionRequest(target: LocationActivity): PermissionRequest {
    private val weakTarget: WeakReference<LocationActivity>

    init {
        this.weakTarget = WeakReference(target)
    }

    override fun proceed() {
        val target = this.weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target, getLOCATION_PERMISSIONS(), getREQUEST_SEEK_LOCATION())
    }

    override fun cancel() {
        val target = this.weakTarget.get() ?: return
        target.showPermissionDenied()
    }
}
