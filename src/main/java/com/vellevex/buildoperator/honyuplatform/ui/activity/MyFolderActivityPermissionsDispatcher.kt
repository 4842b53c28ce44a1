/*
 * Runs MyFolderActivity.loadData only once both external-storage permissions are held.
 * loadDataWithPermissionCheck either loads at once, hands a request object to showRationale, or
 * asks the system using code 4. The activity must forward its permission result to
 * onRequestPermissionsResult here, which matches that code and then either loads or shows a hint.
 */
@file:JvmName("MyFolderActivityPermissionsDispatcher")

package com.vellevex.buildoperator.honyuplatform.ui.activity

import android.support.v4.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private val permissions:Array<String> = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
private val requestCode:Int = 4

fun getLoadDataPermissions(): Array<out String> {
    return permissions
}

fun getLoadDataRequestCode(): Int {
    return requestCode
}


fun MyFolderActivity.loadDataWithPermissionCheck () {
    if (PermissionUtils.hasSelfPermissions(this, *permissions)) {
        loadData()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *permissions)){
        showRationale(MyFolderActivityLoadDataPermissionRequest(this))
    } else {
        ActivityCompat.requestPermissions(this, permissions, requestCode)
    }
}

fun MyFolderActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    if (requestCode == getLoadDataRequestCode()) {
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            loadData()
        } else {
            // This is false after a denial with "don't ask again", so the hint is chosen by
            // whether the user can still be asked.
            if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *permissions)) {
                showWriteDeniedForeverHint()
            } else {
                showWriteDeniedHint()
            }
        }
    }
}
