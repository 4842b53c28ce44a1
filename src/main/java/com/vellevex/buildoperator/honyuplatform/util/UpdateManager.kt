/*
 * The update button of showUpdateDialog hands the apk address to downloadApk. That method queues
 * the file into the app's external Downloads folder and registers a receiver on the application
 * context. The receiver waits for its own download id, unregisters itself, then opens the
 * installer or shows an error.
 */
package com.vellevex.buildoperator.honyuplatform.util

import android.app.Application
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.view.View
import com.vellevex.base.common.BaseApplication
import com.vellevex.base.utils.AppDialogUtil
import com.vellevex.base.widgets.BaseDialog
import com.vellevex.base.widgets.RxToast

/**
 * 版本更新: shows the new version and its notes; "立即更新" downloads the apk with the system
 * DownloadManager and opens the installer once the download is complete.
 */
class UpdateManager(private val context: Context) {

    companion object {
        /**
         * The running application, for callers that need the application rather than an activity.
         */
        fun currentApplication(): Application = BaseApplication.appContext as Application
    }

    /**
     * A forced update has no "later" button and can't be dismissed.
     */
    fun showUpdateDialog(versionName: String?, contents: String?, apkFilePath: String, isForce: Boolean) {
        val builder = BaseDialog.Builder()
        builder.setUrl("")
        // A null versionName or null contents shows as empty text: versionName "2.1" with null
        // contents gives "发现新版本 V 2.1" followed by an empty line.
        builder.setContent("发现新版本 V ${versionName ?: ""}\n${contents ?: ""}")
        builder.setCancelable(!isForce)
        if (!isForce) {
            builder.setBtn1Str("以后再说")
            builder.setBtn1Listener(View.OnClickListener { AppDialogUtil.closeDialogSafe() })
        }
        builder.setBtn2Str("立即更新")
        builder.setBtn2Listener(View.OnClickListener {
            AppDialogUtil.closeDialogSafe()
            downloadApk(apkFilePath, versionName ?: "")
        })
        // showDialog may return null; the safe call then skips this second setCancelable, leaving
        // only the builder's setting.
        AppDialogUtil.showDialog(context, builder.build())?.setCancelable(!isForce)
    }

    private fun downloadApk(apkFilePath: String, versionName: String) {
        // Only http and https addresses are queued. Anything else, an empty path included, ends in
        // an error toast and no download.
        if (!apkFilePath.startsWith("http://") && !apkFilePath.startsWith("https://")) {
            RxToast.error("下载地址无效")
            return
        }
        val appContext = context.applicationContext
        val fileName = "GongJiangTu_$versionName.apk"
        val request = DownloadManager.Request(Uri.parse(apkFilePath))
                .setTitle(fileName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(appContext, Environment.DIRECTORY_DOWNLOADS, fileName)
        val manager = appContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val downloadId = manager.enqueue(request)
        RxToast.info("正在下载新版本…")
        appContext.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) {
                // Only the id returned by enqueue is handled. For any other download's broadcast
                // the receiver returns early and stays registered.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) != downloadId) return
                appContext.unregisterReceiver(this)
                // getUriForDownloadedFile gives null when the download did not succeed, and that
                // case gets a toast instead of the installer.
                val apkUri = manager.getUriForDownloadedFile(downloadId)
                if (apkUri == null) {
                    RxToast.error("下载失败，请稍后重试")
                    return
                }
                // NEW_TASK is needed to start an activity from the application context, and the
                // read grant lets the installer open the content Uri.
                val install = Intent(Intent.ACTION_VIEW)
                        .setDataAndType(apkUri, "application/vnd.android.package-archive")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                appContext.startActivity(install)
            }
        }, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    }
}
