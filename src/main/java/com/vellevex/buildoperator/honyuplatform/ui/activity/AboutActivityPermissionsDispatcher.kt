/*
 * Gates showUpdateAPKDialog behind the permissions in storagePermissions. If they are already
 * held, the dialog opens at once. Otherwise a request object is kept in pendingRequest, and either
 * the rationale is shown or the system is asked directly under requestCode.
 * onRequestPermissionsResult, forwarded from AboutActivity, then grants the pending request or
 * reports the denial, and clears it in both cases.
 */
@file:JvmName("AboutActivityPermissionsDispatcher")

package com.vellevex.buildoperator.honyuplatform.ui.activity

import android.support.v4.app.ActivityCompat
import com.vellevex.buildoperator.honyuplatform.bean.UpdateAppRsp
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

private const val requestCode = 0
/**
 * Holds only one request; a second check made before the result arrives replaces the first.
 */
private var pendingRequest: GrantableRequest? = null

fun getShowUpdateAPKDialogRequestCode(): Int {
    return requestCode
}

fun showUpdateAPKDialogWithPermissionCheck(target: AboutActivity,
        apk: UpdateAppRsp.ApkRspModel.ApkInfo) {
    if (PermissionUtils.hasSelfPermissions(target,
                    *storagePermissions)) {
        target.showUpdateAPKDialog(apk)
    } else {
        val request = AboutActivityShowUpdateAPKDialogPermissionRequest(target,
                apk)
        pendingRequest = request
        if (PermissionUtils.shouldShowRequestPermissionRationale(target,
                        *storagePermissions)) {
            target.showStorageRationale(request)
        } else {
            ActivityCompat.requestPermissions(target,
                    storagePermissions,
                    com.vellevex.buildoperator.honyuplatform.ui.activity.requestCode)
        }
    }
}

fun onRequestPermissionsResult(target: AboutActivity, requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        // The fully qualified name picks the file constant, because the parameter of the same name
        // shadows it.
        com.vellevex.buildoperator.honyuplatform.ui.activity.requestCode -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                pendingRequest?.grant()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(target,
                                *storagePermissions)) {
                    target.showPermissionDeniedForever()
                } else {
                    target.showPermissionDenied()
                }
            }
            // Cleared after both outcomes, so a later result with this code finds nothing to
            // grant.
            pendingRequest = null
        }
    }
}
