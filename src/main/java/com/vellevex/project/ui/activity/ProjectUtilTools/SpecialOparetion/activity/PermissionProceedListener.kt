/*
 * Lets a PermissionsDispatcher permission request proceed when the dialog button is pressed.
 * permissionRequest must be set first, because onClick dereferences it with !!.
 */
package com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.activity

import android.content.DialogInterface

import permissions.dispatcher.PermissionRequest

internal class PermissionProceedListener : DialogInterface.OnClickListener {

    var permissionRequest: PermissionRequest? = null

    override fun onClick(dialog: DialogInterface, which: Int) {
        permissionRequest!!.proceed()
    }
}
