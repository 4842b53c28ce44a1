/*
 * Handles the answer to the storage permission request for SpecialOparetionDetailActivity. On a
 * grant it runs the stored pendingRequest, if there is one. On a denial it shows one of two
 * toasts, depending on whether a rationale may still be shown. In every case it then clears
 * pendingRequest, so a stored request runs at most once.
 */
@file:JvmName("SpecialOparetionDetailActivityPermissionsDispatcher")

package com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.activity

import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

private var pendingRequest: GrantableRequest? = null

private val storagePermissions = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")

private val REQUEST_WRITE_EXTERNAL_STORAGE = 8

fun SpecialOparetionDetailActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_WRITE_EXTERNAL_STORAGE -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                pendingRequest?.grant()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *storagePermissions)) {
                    showWritePermissionDeniedToast()
                } else {
                    showWritePermissionSettingsToast()
                }
            }
            pendingRequest = null
        }
    }
}
