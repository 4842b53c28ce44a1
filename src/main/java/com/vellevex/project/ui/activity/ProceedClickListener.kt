/*
 * Dialog button listener that lets the stored permission request proceed; the request must be
 * assigned before any click.
 */
package com.vellevex.project.ui.activity

import android.content.DialogInterface
import permissions.dispatcher.PermissionRequest

private class ProceedClickListener : DialogInterface.OnClickListener {
    lateinit var request: PermissionRequest
    override fun onClick(dialog: DialogInterface, which: Int) {
        request.proceed()
    }
}
