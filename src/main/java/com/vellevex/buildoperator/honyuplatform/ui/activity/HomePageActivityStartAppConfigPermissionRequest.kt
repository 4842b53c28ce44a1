/*
 * Rationale callback for the phone-state request. proceed asks for READ_PHONE_STATE again under
 * the start-config code, so the dispatcher runs initAppConfig when it is granted. cancel shows the
 * phone-denied toast. Both do nothing if the activity is gone.
 */
package com.vellevex.buildoperator.honyuplatform.ui.activity

import android.support.v4.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class HomePageActivityStartAppConfigPermissionRequest(target: HomePageActivity) : PermissionRequest {
    private val targetActivity: WeakReference<HomePageActivity>

    init {
        this.targetActivity = WeakReference(target)
    }

    override fun cancel() {
        val target = targetActivity.get()
        if (target == null) {
            return
        }
        target.showPhoneDeniedToast()
    }

    override fun proceed() {
        val target = targetActivity.get()
        if (target == null) {
            return
        }
        ActivityCompat.requestPermissions(target, phoneStatePermissions, startAppConfigRequestCode)
    }
}
