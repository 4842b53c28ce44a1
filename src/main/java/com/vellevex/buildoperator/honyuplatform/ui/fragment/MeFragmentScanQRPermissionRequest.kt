package com.vellevex.buildoperator.honyuplatform.ui.fragment

import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

/**
 * Holds the fragment weakly so a pending rationale does not keep it alive. Both actions do nothing
 * once it is gone.
 */
internal class MeFragmentScanQRPermissionRequest(target: MeFragment) : PermissionRequest {
    private val weakTarget: WeakReference<MeFragment> = WeakReference(target)

    override fun proceed() {
        val target: MeFragment = weakTarget.get() ?: return
        target.requestPermissions(getScanQRPermissions(), getScanQRRequestCode())
    }

    override fun cancel() {
        val target: MeFragment = weakTarget.get() ?: return
        target.showPermissionDenied()
    }
}
