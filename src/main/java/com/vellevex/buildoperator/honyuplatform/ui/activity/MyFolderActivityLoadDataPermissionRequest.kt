/*
 * Holds the activity weakly so that a pending rationale dialog doesn't keep it alive. proceed
 * requests the storage permissions again and cancel shows the denied hint; once the activity is
 * gone, both do nothing.
 */
package com.vellevex.buildoperator.honyuplatform.ui.activity

import android.support.v4.app.ActivityCompat
import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

// 存储权限请求：用户同意说明后继续申请权限，取消时提示已拒绝
internal class MyFolderActivityLoadDataPermissionRequest(target: MyFolderActivity) : PermissionRequest {
    private val weakTarget: WeakReference<MyFolderActivity> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target, getLoadDataPermissions(), getLoadDataRequestCode())
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.showWriteDeniedHint()
    }
}
