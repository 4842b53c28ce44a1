/*
 * Holds one deferred update-dialog call: the HomePageActivity, held weakly, and the ApkInfo to
 * show. grant shows the dialog and cancel shows the storage-denied toast. proceed asks for storage
 * again under code 1, so the dispatcher's result handler calls grant. Each method does nothing
 * once the activity is collected.
 */
package com.vellevex.buildoperator.honyuplatform.ui.activity

import android.support.v4.app.ActivityCompat
import com.vellevex.buildoperator.honyuplatform.bean.UpdateAppRsp
import java.lang.ref.WeakReference
import permissions.dispatcher.GrantableRequest

internal class HomePageActivityShowUpdateAPKDialogPermissionRequest(target: HomePageActivity, private val apkInfo: UpdateAppRsp.ApkRspModel.ApkInfo) : GrantableRequest {
    /**
     * Weak because this object sits in a file-level variable and must not keep the activity alive.
     */
    private val targetActivity: WeakReference<HomePageActivity>

    init {
        this.targetActivity = WeakReference(target)
    }

    override fun grant() {
        val target = targetActivity.get()
        if (target == null) {
            return
        }
        target.showUpdateAPKDialog(apkInfo)
    }

    override fun cancel() {
        val target = targetActivity.get()
        if (target == null) {
            return
        }
        target.showStorageDeniedToast()
    }

    override fun proceed() {
        val target = targetActivity.get()
        if (target == null) {
            return
        }
        ActivityCompat.requestPermissions(target, storagePermissions, showUpdateApkRequestCode)
    }
}
