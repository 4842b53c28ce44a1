/*
 * Deferred permission request for the scan-QR action of SpecialOparetionDetailActivity. proceed
 * asks the system for the dispatcher's scan permissions under its request code, and cancel reports
 * denial to the activity.
 */
package com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.activity

import android.support.v4.app.ActivityCompat
import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

internal class SpecialOparetionDetailActivityScanQRPermissionRequest(target: SpecialOparetionDetailActivity) : PermissionRequest {
	/**
	 * Held weakly so a pending request does not keep the activity alive; both calls do nothing
	 * once it is collected.
	 */
	private val weakTarget: WeakReference<SpecialOparetionDetailActivity> = WeakReference(target)

	override fun proceed() {
		val target = weakTarget.get() ?: return
		ActivityCompat.requestPermissions(target, SpecialOparetionDetailActivityPermissionsDispatcher.getScanQRPermissions(), SpecialOparetionDetailActivityPermissionsDispatcher.getScanQRRequestCode())
	}

	override fun cancel() {
		val target = weakTarget.get() ?: return
		target.onPermissionDenied()
	}
}
