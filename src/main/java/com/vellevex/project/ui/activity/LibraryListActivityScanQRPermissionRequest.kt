/*
 * Wraps the pending camera request for the rationale dialog. It holds the activity weakly, so a
 * button tapped after the activity is gone does nothing; otherwise it re-requests with
 * REQUEST_SCANQR or reports denial.
 */
package com.vellevex.project.ui.activity

import android.support.v4.app.ActivityCompat

import java.lang.ref.WeakReference

import permissions.dispatcher.PermissionRequest

internal class LibraryListActivityScanQRPermissionRequest(target: LibraryListActivity) : PermissionRequest {
    private val weakTarget: WeakReference<LibraryListActivity> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target, PERMISSION_SCANQR, REQUEST_SCANQR)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.showPermissionDenied()
    }
}
