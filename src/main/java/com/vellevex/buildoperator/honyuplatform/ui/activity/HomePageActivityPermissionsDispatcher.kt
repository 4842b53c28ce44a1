/*
 * Gates two HomePageActivity actions behind Android runtime permissions: initAppConfig needs
 * READ_PHONE_STATE, and showUpdateAPKDialog needs read and write external storage. Each wrapper
 * runs its action at once if the permissions are held. Otherwise it shows a rationale with a
 * request object that can re-ask, or asks the system directly. The activity must forward the
 * system result to onRequestPermissionsResult, which matches code 2 or 1 and then runs the action
 * or shows a never-ask or denied toast. The storage path keeps its ApkInfo in pendingRequest
 * between the request and the result.
 */
@file:JvmName("HomePageActivityPermissionsDispatcher")

package com.vellevex.buildoperator.honyuplatform.ui.activity

import android.support.v4.app.ActivityCompat
import com.vellevex.buildoperator.honyuplatform.bean.UpdateAppRsp
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

/**
 * Must stay 1, because the result handler and the direct storage request both use the literal 1.
 */
internal val showUpdateApkRequestCode: Int = 1
internal val storagePermissions: kotlin.Array<String> = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
/**
 * Although this is a var, it must stay 2, because the result handler matches the literal 2.
 */
internal var startAppConfigRequestCode: Int = 2
internal val phoneStatePermissions: kotlin.Array<String> = arrayOf("android.permission.READ_PHONE_STATE")
private var pendingRequest: GrantableRequest? = null


fun HomePageActivity.initAppConfigWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *phoneStatePermissions)) {
        this.initAppConfig()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *phoneStatePermissions)) {
            // This request is not kept in pendingRequest, because on a grant the handler calls
            // initAppConfig directly.
            this.showRationale(HomePageActivityStartAppConfigPermissionRequest(this))
        } else {
            ActivityCompat.requestPermissions(this, phoneStatePermissions, startAppConfigRequestCode)
        }
    }
}

fun HomePageActivity.showUpdateAPKDialogWithPermissionCheck(apkInfo: UpdateAppRsp.ApkRspModel.ApkInfo) {
    if (PermissionUtils.hasSelfPermissions(this, *storagePermissions)) {
        this.showUpdateAPKDialog(apkInfo)
    } else {
        // Stored before asking, so that a grant under code 1 can replay the dialog with this
        // apkInfo.
        pendingRequest = HomePageActivityShowUpdateAPKDialogPermissionRequest(this, apkInfo)
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *storagePermissions)) {
            pendingRequest?.let { this.showStorageRationale(it) }
        } else {
            ActivityCompat.requestPermissions(this, storagePermissions, 1)
        }
    }
}


fun HomePageActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        2 ->
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                this.initAppConfig()
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *phoneStatePermissions)) {
                this.showPhoneNeverAskToast()
            } else {
                this.showPhoneDeniedToast()
            }
        1 -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                if (pendingRequest != null) {
                    pendingRequest!!.grant()
                }
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *storagePermissions)) {
                this.showStorageNeverAskToast()
            } else {
                this.showStorageDeniedToast()
            }
            // Cleared after both grant and denial, so a later code-1 result cannot replay an old
            // dialog.
            pendingRequest = null
        }
    }
}
