/*
 * Runs SignatureActivity.saveSignature only once both storage permissions are held. It saves at
 * once, shows a rationale through a request object, or asks the system with code 5. The activity
 * forwards its results to onRequestPermissionsResult here, which saves on success and otherwise
 * chooses between two toasts.
 */
@file:JvmName("SignatureActivityPermissionsDispatcher")

package com.vellevex.buildoperator.honyuplatform.ui.activity

import android.support.v4.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private val permissions:Array<String> = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
private val requestCode:Int = 5

/**
 * Read by the request object so that a rationale-driven request uses the same permissions.
 */
fun getSaveSignaturePermissions(): Array<out String> {
    return permissions
}

fun getSaveSignatureRequestCode(): Int {
    return requestCode
}


fun SignatureActivity.saveSignatureWithPermissionCheck () {
    if (PermissionUtils.hasSelfPermissions(this, *permissions)) {
        saveSignature()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *permissions)){
        showRationale(SignatureActivitySaveSignaturePermissionRequest(this))
    } else {
        ActivityCompat.requestPermissions(this, permissions, requestCode)
    }
}

fun SignatureActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    if (requestCode == getSaveSignatureRequestCode()) {
        // Every entry of grantResults must be granted.
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            saveSignature()
        } else {
            // False once the user picked "don't ask again", so the never-ask toast is shown.
            if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *permissions)) {
                showNeverAskAgainToast()
            } else {
                showPermissionDeniedToast()
            }
        }
    }
}
