/*
 * Carries the ApkInfo for a pending storage request and acts on the activity when the request is
 * resolved. grant opens the update dialog, cancel reports the denial, and proceed asks the system
 * again under the dispatcher's request code.
 */
package com.vellevex.buildoperator.honyuplatform.ui.activity

import android.support.v4.app.ActivityCompat
import com.vellevex.buildoperator.honyuplatform.bean.UpdateAppRsp
import permissions.dispatcher.GrantableRequest
import java.lang.ref.WeakReference

internal class AboutActivityShowUpdateAPKDialogPermissionRequest(target: AboutActivity,
        private val apk: UpdateAppRsp.ApkRspModel.ApkInfo) : GrantableRequest {

    /**
     * Holding the activity weakly keeps the request from keeping it alive; each method does
     * nothing once the activity has been collected.
     */
    private val weakTarget: WeakReference<AboutActivity> = WeakReference<AboutActivity>(target)

    override fun grant() {
        val target = weakTarget.get() ?: return
        target.showUpdateAPKDialog(apk)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.showPermissionDenied()
    }

    override fun proceed() {
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target,
                storagePermissions,
                getShowUpdateAPKDialogRequestCode())
    }
}
