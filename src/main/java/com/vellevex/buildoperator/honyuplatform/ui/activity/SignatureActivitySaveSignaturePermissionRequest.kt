/*
 * Carries a pending storage request from the signature rationale dialog. proceed re-requests both
 * permissions with the dispatcher's code, and cancel shows the denied toast.
 */
package com.vellevex.buildoperator.honyuplatform.ui.activity

import android.support.v4.app.ActivityCompat
import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

internal class SignatureActivitySaveSignaturePermissionRequest(target: SignatureActivity): PermissionRequest {
    /**
     * Weak, so a dialog left open does not keep a finished activity alive.
     */
    private val weakTarget: WeakReference<SignatureActivity> = WeakReference(target)


    override fun proceed() {
        // If the activity is gone, both actions return silently.
        val target: SignatureActivity = weakTarget.get() ?:return
        ActivityCompat.requestPermissions(target, getSaveSignaturePermissions(), getSaveSignatureRequestCode())
    }

    override fun cancel() {
        val target: SignatureActivity = weakTarget.get() ?:return
        target.showPermissionDeniedToast()
    }


}
