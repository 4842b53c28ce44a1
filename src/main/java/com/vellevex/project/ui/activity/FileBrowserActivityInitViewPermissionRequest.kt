/*
 * Lets the permission library resume or cancel a storage request for a FileBrowserActivity,
 * holding the activity only weakly so a pending request does not keep a closed screen alive.
 */
package com.vellevex.project.ui.activity

import android.support.v4.app.ActivityCompat

import java.lang.ref.WeakReference

import permissions.dispatcher.PermissionRequest

internal class FileBrowserActivityInitViewPermissionRequest(target: FileBrowserActivity) : PermissionRequest {
    private val weakTarget: WeakReference<FileBrowserActivity> = WeakReference(target)

    override fun proceed() {
        // If the activity has already been collected, proceeding does nothing.
        val target = weakTarget.get() ?: return
        target.requestStoragePermissions()
    }

    override fun cancel() {
        // The same applies to cancel: a collected activity means no denial tip.
        val target = weakTarget.get() ?: return
        target.showStorageDeniedTip()
    }
}
