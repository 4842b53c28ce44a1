/*
 * Runs the activity's prepareDownloadFile only after both external storage permissions are
 * granted, and sends the system's answer back into the activity. A request can start from the
 * check function or from requestStoragePermissions after the rationale. Both use
 * REQUEST_INIT_VIEW, and the result handler acts on that code alone.
 */
@file:JvmName("FileBrowserActivityPermissionsDispatcher")

package com.vellevex.project.ui.activity

import android.support.v4.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private val REQUEST_INIT_VIEW = 0

private val STORAGE_PERMISSIONS = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")

/**
 * Calls prepareDownloadFile only when both storage permissions are already held. Otherwise it shows the
 * rationale or asks the system under REQUEST_INIT_VIEW.
 */
fun FileBrowserActivity.prepareDownloadFileWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *STORAGE_PERMISSIONS)) {
        prepareDownloadFile()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *STORAGE_PERMISSIONS)) {
            showRationaleForStorage(FileBrowserActivityInitViewPermissionRequest(this))
        } else {
            ActivityCompat.requestPermissions(this, STORAGE_PERMISSIONS, REQUEST_INIT_VIEW)
        }
    }
}

/**
 * Grant results are checked with verifyPermissions. Success runs prepareDownloadFile, and any
 * other request code is ignored.
 */
fun FileBrowserActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when {
        requestCode == REQUEST_INIT_VIEW -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                prepareDownloadFile()
            } else {
                // After a denial, a false rationale answer means the user chose not to be asked
                // again, so the never-ask tip is shown. A true answer means a plain denial.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *STORAGE_PERMISSIONS)) {
                    showStorageNeverAskTip()
                } else {
                    showStorageDeniedTip()
                }
            }
        }
    }
}

/**
 * Asks again under REQUEST_INIT_VIEW; the rationale dialog's proceed comes here.
 */
internal fun FileBrowserActivity.requestStoragePermissions() {
    ActivityCompat.requestPermissions(this, STORAGE_PERMISSIONS, REQUEST_INIT_VIEW)
}
