/*
 * Downloads one file, described by the DownloadInfoRsp passed in the launching intent, into a
 * folder in public external storage, then lets the user share it or open a folder screen. onCreate
 * reads the info and goes through the PermissionsDispatcher check; once storage access is granted,
 * prepareDownloadFile picks a free target name and wires the buttons. A download click enqueues a
 * Retrofit call, and a 200 response is copied to the file on a worker thread that sends progress
 * and end messages to mHandler on the main thread. Four status panels are switched so that one
 * shows at a time, and the fail state deletes the partial file.
 */
package com.vellevex.project.ui.activity

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.support.v4.content.FileProvider
import android.support.v7.app.AlertDialog
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.flyco.roundview.RoundTextView
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseActivity
import com.vellevex.base.widgets.LoadingDialog
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.DownloadInfoRsp
import com.vellevex.project.data.api.ProjectApi
import okhttp3.ResponseBody
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.text.DecimalFormat

/** The file at a path (or URL) on the host the download info names. */
private fun ProjectApi.downloadByPath(path: String) = downloadFileByUrl(path)

/** The exported file the server keeps under fileId. */
private fun ProjectApi.downloadExcel(fileId: String) = downWord(fileId)

class FileBrowserActivity : BaseActivity(), View.OnClickListener {

    // Read from the intent in onCreate and null when the extra is absent; its path and host pick
    // the endpoint, fileName sets the target name and icon, and fileLength sets the button label.
    private var downloadInfo: DownloadInfoRsp? = null
    // Set by prepareDownloadFile; the copy thread rebuilds it from filePath if it is null, and
    // showDownloadFailStatus deletes it.
    private var downloadFile: File? = null

    // Written by the copy thread and read by mHandler when it formats the progress text.
    private var downloadedBytes: Long = 0
    // OkHttp reports -1 when the length is unknown, so every use first checks that this is
    // positive.
    private var totalBytes: Long = 0
    private var loadingDialog: Dialog? = null

    // Percent from 0 to 100 that the copy loop computes; it stays 0 while the total is unknown.
    private var progress: Int = 0
    // Volatile because the cancel click sets it on the main thread while the copy thread checks it
    // once per loop pass.
    @Volatile
    private var cancelled = false
    private var filePath = ""
    private val msgProgress = 1
    private val msgDownloadEnd = 2

    // Created while the activity is constructed on the main thread, so messages sent from the copy
    // thread are handled where views may be touched.
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                msgProgress -> {
                    this@FileBrowserActivity.findViewById<ProgressBar>(R.id.progress_bar)?.progress = progress
                    // For 1536 of 3145728 bytes this shows "1.50KB/3.00MB"; the total part is left
                    // out when the length is unknown.
                    this@FileBrowserActivity.findViewById<TextView>(R.id.tv_progress_text)?.text = "下载中...(${formatFileSize(downloadedBytes)}${if (totalBytes > 0) "/" + formatFileSize(totalBytes) else ""})"
                }
                msgDownloadEnd -> {
                    showDownloadEndStatus()
                }
            }
        }
    }

    // Shows the back icon and routes its clicks to onClick.
    private fun initTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "下载"
        (findViewById<View>(R.id.mBackIv) as ImageView).apply {
            this.setVisible(true)
            onClick2(this@FileBrowserActivity)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mBackIv -> finish()
            // The start and retry buttons both restart from zero, clearing the cancel flag so a
            // retry after a cancel can run.
            R.id.tv_stup_download, R.id.tv_stup_download_again -> {
                progress = 0
                cancelled = false
                findViewById<ProgressBar>(R.id.progress_bar)?.progress = progress
                val path: String? = downloadInfo?.path
                val host: String? = downloadInfo?.host
                // If the info has both a path and a host, the file is fetched from that host;
                // otherwise the tool host is asked by fileId, with "" sent when fileId is null.
                val call: Call<ResponseBody> = if (path != null && host != null) {
                    RetrofitFactory.instance.create(ProjectApi::class.java, host).downloadByPath(path)
                } else {
                    RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
                            .downloadExcel(downloadInfo?.fileId ?: "")
                }
                showDownloadingStatus()
                // Retrofit on Android delivers these callbacks on the main thread, which is why
                // the fail state can be shown directly here while the blocking copy is moved to
                // its own thread.
                call.enqueue(object : Callback<ResponseBody> {
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        showDownloadFailStatus()
                    }

                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        // Only an exact 200 is treated as success; any other code, including other
                        // 2xx codes, goes to the fail state.
                        if (response.raw().code == 200) {
                            Thread {
                                try {
                                    val inputStream: InputStream? = response.body()?.byteStream()
                                    val fileStream: OutputStream
                                    totalBytes = response.body()?.contentLength() ?: 0
                                    // A file already at the path, for example one left by an
                                    // earlier try, is deleted so the stream starts an empty file;
                                    // the elvis throws land in the outer catch and show the fail
                                    // state.
                                    if (downloadFile == null) {
                                        downloadFile = File(filePath)
                                    }
                                    if (downloadFile?.exists() ?: throw NullPointerException()) {
                                        if (downloadFile?.delete() ?: throw NullPointerException()) {
                                            downloadFile = File(filePath)
                                        }
                                    }
                                    fileStream = FileOutputStream(downloadFile)
                                    try {
                                        downloadedBytes = 0

                                        val buffer = ByteArray(2048)
                                        // Each pass reads up to 2048 bytes and posts progress;
                                        // with 5000 bytes read as 2048, 2048 and 904, progress
                                        // goes 40, 81 and 100, and the next read returns -1, which
                                        // sends the end message and leaves the loop.
                                        do {
                                            val ch = inputStream?.read(buffer)
                                            if (ch != null && ch > 0) {
                                                downloadedBytes += ch
                                            }
                                            progress = if (totalBytes > 0) ((downloadedBytes.toFloat() / totalBytes) * 100).toInt() else 0
                                            mHandler.sendEmptyMessage(msgProgress)
                                            if (ch != null) {
                                                if (ch <= 0) {
                                                    mHandler.sendEmptyMessage(msgDownloadEnd)
                                                    break
                                                }
                                                fileStream.write(buffer, 0, ch)
                                            }
                                        } while (!cancelled)
                                    } finally {
                                        // Both streams are closed whether the loop ends, is
                                        // cancelled or throws.
                                        fileStream.close()
                                        inputStream?.close()
                                    }
                                } catch (e: Exception) {
                                    // Views can't be touched on this thread, so the fail state is
                                    // posted to the main thread.
                                    mHandler.post { showDownloadFailStatus() }
                                }
                            }.start()
                        } else {
                            showDownloadFailStatus()
                        }
                    }
                })
            }
            // The flag stops the copy thread at its next check without an end message, and the
            // fail state shown here deletes what was written so far.
            R.id.tv_download_cancel -> {
                cancelled = true
                showDownloadFailStatus()
            }
            R.id.tv_share -> {
                try {
                    val uri: Uri
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(this@FileBrowserActivity, "com.vellevex.project.fileprovider", downloadFile!!)
                    } else {
                        uri = Uri.fromFile(downloadFile)
                    }
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    val bundle = Bundle()
                    bundle.putParcelable(Intent.EXTRA_STREAM, uri)
                    shareIntent.putExtras(bundle)
                    // A wildcard type lets the chooser list any app that takes a stream; any
                    // exception, such as downloadFile still being null, means nothing happens.
                    shareIntent.type = "*/*"
                    startActivity(Intent.createChooser(shareIntent, "分享"))
                } catch (e: Exception) {
                }

            }
            R.id.tv_see -> {
                // Opens the folder screen by its ARouter path.
                ARouter.getInstance().build("/appcenter/myFolder").navigation()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_file_browser)
        // The nullable cast leaves downloadInfo null when the extra is missing.
        downloadInfo = intent.getSerializableExtra("DownloadInfoRsp") as DownloadInfoRsp?
        initTitleBar()
        // Generated by PermissionsDispatcher; it calls prepareDownloadFile at once if storage
        // access is already granted and requests it otherwise.
        prepareDownloadFileWithPermissionCheck()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to the generated handler, which calls prepareDownloadFile or one of
        // the rationale, denied or never-ask methods below.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    // Runs only once both storage permissions are held, so the buttons stay without listeners
    // until then.
    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun prepareDownloadFile() {
        this.loadingDialog = LoadingDialog.show(this)
        val myDir = Environment.getExternalStoragePublicDirectory(File.separator + "GongJiangTu")
        if (!myDir.exists()) {
            myDir.mkdirs()
        }
        // Keeps only the last segment under either separator, so "a/b\c.pdf" becomes "c.pdf".
        val baseName: String? = downloadInfo?.fileName?.substringAfterLast('/')?.substringAfterLast('\\')
        var targetFile: File
        targetFile = File(myDir.absolutePath + File.separator + baseName)
        var continueLoop = true
        var i = 0
        // Append "(n)" to the name until it no longer clashes with an existing file
        while (continueLoop) {
            // Each candidate is built from baseName, not from the previous one: if "r.pdf" and
            // "r(1).pdf" exist, i=1 gives "r(1).pdf", which clashes, and i=2 gives "r(2).pdf",
            // which is chosen.
            i++
            if (targetFile.exists()) {
                // With no dot, only "(n)" is appended, so "c" becomes "c(1)".
                val prefixName = baseName?.substringBeforeLast(".", baseName)
                // Empty when there is no dot, so no trailing "." is added.
                val suffixName = baseName?.substringAfterLast(".", "")
                targetFile = File(myDir.absolutePath + File.separator + "$prefixName($i)" + (if (suffixName.isNullOrEmpty()) "" else ".$suffixName"))
            } else {
                continueLoop = false
                downloadFile = targetFile
                filePath = downloadFile!!.absolutePath
            }
        }
        LoadingDialog.dismiss(this.loadingDialog)
        if (downloadInfo != null) {
            showBeforeDownloadStatus()
            // The icon follows the lower-cased extension, any other extension gets the generic
            // icon, and an empty name leaves the layout's icon.
            if (!TextUtils.isEmpty(downloadInfo!!.fileName)) {
                val fileName = downloadInfo!!.fileName!!.toLowerCase()
                when {
                    fileName.endsWith(".doc") ->
                        findViewById<ImageView>(R.id.iv_image)?.setImageResource(R.drawable.ic_file_word)
                    fileName.endsWith(".docx") ->
                        findViewById<ImageView>(R.id.iv_image)?.setImageResource(R.drawable.ic_file_word)
                    fileName.endsWith(".pdf") ->
                        findViewById<ImageView>(R.id.iv_image)?.setImageResource(R.drawable.ic_file_pdf)
                    fileName.endsWith(".xls") ->
                        findViewById<ImageView>(R.id.iv_image)?.setImageResource(R.drawable.ic_file_excel)
                    fileName.endsWith(".xlsx") ->
                        findViewById<ImageView>(R.id.iv_image)?.setImageResource(R.drawable.ic_file_excel)
                    else -> findViewById<ImageView>(R.id.iv_image)?.setImageResource(R.drawable.ic_file_unknown)
                }
            }
            // Shows the chosen name, which may carry an "(n)" suffix the server name lacks.
            findViewById<TextView>(R.id.tv_file_name)?.text = downloadFile?.name
            try {
                // If no length can be read, the exception is caught and the button keeps its
                // layout text.
                findViewById<RoundTextView>(R.id.tv_stup_download)?.text = "下载（${formatFileSize(downloadInfo?.fileLength
                        ?.toLong() ?: throw NullPointerException())})"
            } catch (e: Exception) {
            }
        }
        findViewById<RoundTextView>(R.id.tv_stup_download)?.onClick2(this)
        findViewById<RoundTextView>(R.id.tv_stup_download_again)?.onClick2(this)
        findViewById<ImageView>(R.id.tv_download_cancel)?.onClick2(this)
        findViewById<RoundTextView>(R.id.tv_share)?.onClick2(this)
        findViewById<RoundTextView>(R.id.tv_see)?.onClick2(this)
    }

    @OnShowRationale(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showRationaleForStorage(request: PermissionRequest) {
        // Allow in the dialog lets the permission request go ahead and Deny cancels it.
        showDialog(getString(R.string.str_permissions_storage), request)
    }

    @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showStorageDeniedTip() {
        // Shown when the user denies storage access.
        RxToast.info("读写权限已被拒绝，请到系统设置-应用里开启")
    }

    @OnNeverAskAgain(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showStorageNeverAskTip() {
        // Shown when the user has also chosen not to be asked again.
        RxToast.info("读写权限已被拒绝，下次不再询问")
    }

    // Each show method makes one of the four status panels visible and hides the other three.
    fun showBeforeDownloadStatus() {
        findViewById<LinearLayout>(R.id.ll_status_download_before).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_status_download_fail).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_status_downloading).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_status_download_end).visibility = View.GONE
    }

    fun showDownloadFailStatus() {
        findViewById<LinearLayout>(R.id.ll_status_download_before).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_status_download_fail).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_status_downloading).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_status_download_end).visibility = View.GONE
        // Deleting here also removes what a cancelled or broken download wrote, so no partial file
        // is left under the chosen name.
        downloadFile?.delete()
    }

    fun showDownloadingStatus() {
        findViewById<LinearLayout>(R.id.ll_status_download_before).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_status_download_fail).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_status_downloading).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_status_download_end).visibility = View.GONE
    }

    fun showDownloadEndStatus() {
        findViewById<LinearLayout>(R.id.ll_status_download_before).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_status_download_fail).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_status_downloading).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_status_download_end).visibility = View.VISIBLE
    }

    fun showDialog(message: String, request: PermissionRequest) {
        // Not cancelable, so the user must pick Allow or Deny.
        AlertDialog.Builder(this@FileBrowserActivity)
                .setPositiveButton(R.string.button_allow) { _, which -> request.proceed() }
                .setNegativeButton(R.string.button_deny) { _, which -> request.cancel() }
                .setCancelable(false)
                .setMessage(message)
                .show()
    }

    // Uses powers of 1024 with two decimals: 1023 gives "1023B", 1536 gives "1.50KB" and 5242880
    // gives "5.00MB".
    fun formatFileSize(length: Long): String {
        val dff = DecimalFormat("0.00")
        return when {
            length < 1024 -> length.toString() + "B"
            length < 1024 * 1024 -> dff.format(length.toDouble() / 1024) + "KB"
            length < 1024 * 1024 * 1024 -> dff.format(length.toDouble() / (1024 * 1024)) + "MB"
            else -> dff.format(length.toDouble() / (1024.toLong() * 1024 * 1024)) + "GB"
        }
    }

}
