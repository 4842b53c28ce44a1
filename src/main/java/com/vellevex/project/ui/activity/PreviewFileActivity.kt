/*
 * Shows a document, image or web page full screen, from either a file already on the device or a
 * URL, once storage permissions are granted. The companion's starters pack the source and the
 * display options into Intent extras. After permission is granted, parseIntentExtras reads them
 * and picks one path: a local file opens straight in the TBS reader, a URL with a supported type
 * is downloaded into the cache and then shown, and anything else loads in an X5 web view. Each
 * path replaces the contents of rl_layout, so only one viewer is visible at a time. The title bar
 * can add a share button and an expiry button; the expiry button's state comes from the presenter
 * and flows back through it.
 */
package com.vellevex.project.ui.activity

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.support.v4.content.FileProvider
import android.support.v7.app.AlertDialog
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.AppDialogUtil
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.base.widgets.BaseDialog
import com.vellevex.base.widgets.LoadingDialog
import com.vellevex.base.widgets.MyX5WebView
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.KnowledgeFileExpiredRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.injection.component.DaggerKnowledgeDetailComponent
import com.vellevex.project.injection.module.KnowledgeDetailModule
import com.vellevex.project.mvp.contract.KnowledgeDetailContract
import com.vellevex.project.mvp.presenter.KnowledgeDetailPresenter
import com.vellevex.project.tools.UMShareManager
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsReaderView
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.wevey.selector.dialog.DialogOnItemClickListener
import com.wevey.selector.dialog.NormalSelectionDialog

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.android.synthetic.main.activity_preview_file.*

import okhttp3.ResponseBody

import org.jetbrains.anko.dip
import org.jetbrains.anko.find

import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * PermissionsDispatcher generates parseIntentExtrasWithPermissionCheck and the two-argument
 * onRequestPermissionsResult from these annotations. Nothing is displayed until both storage
 * permissions are granted, because all setup runs inside parseIntentExtras.
 */
@RuntimePermissions
class PreviewFileActivity : BaseMvpActivity<KnowledgeDetailPresenter>(), KnowledgeDetailContract.View, View.OnClickListener {
    /**
     * 腾讯自带tbs文件浏览器
     */
    private var tbsReaderView: TbsReaderView? = null
    //文件本地缓存地址
    private var localFilePath: String? = null
    //X5内核WebView
    private var webView: MyX5WebView? = null

    /**
     * The loading dialog currently on screen. downloadFile and loadWebPage each assign it and
     * dismiss it when their work ends.
     */
    private var loadingDialog: Dialog? = null
    /**
     * Read from the extras. When true, the share button is added to the title bar.
     */
    private var showShare: Boolean = false
    /**
     * Read from the extras. When true, the expiry button is shown and its state is fetched from
     * the presenter.
     */
    private var showExpiredBtn: Boolean = false
    /**
     * Assigned only when showExpiredBtn is true. Otherwise it stays null, and setExpiredState's
     * safe calls do nothing.
     */
    private var commitTv: TextView? = null
    /**
     * Built on the first share click and reused afterwards.
     */
    private var selectionDialog: NormalSelectionDialog? = null

    //分享参数
    private var shareTitle: String? = ""
    /**
     * Used only by the share-web-page fallback in onClick.
     */
    private var shareUrl: String? = ""
    private var shareContent: String? = ""
    /**
     * Non-empty only for a local preview. This selects the displayLocalFile path.
     */
    private var filePath: String? = ""
    /**
     * Sent to the presenter both for the expiry lookup and for marking the file as expired.
     */
    private var knowledgeId: String? = ""

    private fun showExpiredDialogInfo() {
        val builder = BaseDialog.Builder()
        builder.setUrl("")
        builder.setContent("确定将此文件标记为过期？")
        val cancelStr = getString(R.string.str_cancel)
        builder.setBtn2Str(cancelStr)
        builder.setBtn2Listener(View.OnClickListener { AppDialogUtil.closeDialogSafe() })
        val sureStr = getString(R.string.str_sure)
        builder.setBtn1Str(sureStr)
        builder.setBtn1Listener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                AppDialogUtil.closeDialogSafe()
                presenter.submitPhone(knowledgeId!!, AppPrefsUtils.getString("phone"))
            }

        })
        AppDialogUtil.showDialog(presenter.context, builder.build())
    }

    companion object {
        /**
         * Starts a local preview. Only filePath and title are set, so sharing and expiry stay off.
         */
        fun startLocalPreview(activity: Context, filePath: String, fileName: String) {
            val intent = Intent(activity, PreviewFileActivity::class.java)
            intent.putExtra("filePath", filePath);
            intent.putExtra("title", fileName)
            activity.startActivity(intent)
        }

        /**
         * Uses the app's external cache when external storage is mounted or cannot be removed, and
         * the internal cache otherwise. If externalCacheDir returns null, the !! throws.
         */
        fun getCacheDirectory(context: Context): String {
            val appCacheDir: String
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()) {
                appCacheDir = context.externalCacheDir!!.path
            } else {
                appCacheDir = context.cacheDir.path
            }
            return appCacheDir
        }

        /**
         * Returns an empty string for a null or empty path, and also for a path with no dot.
         */
        fun getFileExtension(path: String?): String {
            if (TextUtils.isEmpty(path)) {
                return ""
            }
            // This uses the last dot, so "a.b.pdf" yields "pdf". Callers compare with endsWith,
            // which still matches the last suffix.
            val index = path!!.lastIndexOf('.')
            var extension = ""
            if (index <= -1) {
                return extension
            }
            extension = path.substring(index + 1)
            return extension
        }

        /**
         * The extension after the last dot of the file name, or null when it has none.
         */
        fun getFileType(path: String?): String? = path?.let { File(it).extension }?.takeIf { it.isNotEmpty() }

        /**
         * Matching is case-insensitive. For example, "photo.JPG" lowercases to "jpg" and counts as
         * an image.
         */
        fun isImageFile(path: String?): Boolean {
            val suffix = getFileExtension(path).toLowerCase()
            return suffix.endsWith("jpeg") || suffix.endsWith("png") || suffix.endsWith("jpg")
        }

        /**
         * A shortcut for a preview with sharing and the expiry button both turned off.
         */
        fun startPreview(activity: Context, url: String, fileType: String, title: String = "") {
            startPreviewWithShare(activity, url, fileType, title, false)
        }

        /**
         * Same as openPreview, but the expiry button is always off and knowledgeId is empty.
         */
        fun startPreviewWithShare(activity: Context, url: String, fileType: String, title: String, showShare: Boolean = false, shareTitle: String? = "", shareUrl: String? = "", shareContent: String? = "") {
            openPreview(activity, url, fileType, title, showShare, shareTitle, shareUrl, shareContent, false, "")
        }

        /**
         * The single point that builds the launch Intent. Every key written here is read back in
         * parseIntentExtras.
         */
        fun openPreview(activity: Context, url: String, fileType: String, title: String,
                          showShare: Boolean, shareTitle: String?, shareUrl: String?, shareContent: String?,
                          showExpiredBtn: Boolean, knowledgeId: String?) {
            val intent = Intent(activity, PreviewFileActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("fileType", fileType)
            intent.putExtra("title", title)
            intent.putExtra("showShare", showShare)
            intent.putExtra("shareTitle", shareTitle)
            intent.putExtra("shareUrl", shareUrl)
            intent.putExtra("shareContent", shareContent)
            intent.putExtra("showExpiredBtn", showExpiredBtn)
            intent.putExtra("knowledgeId", knowledgeId)
            activity.startActivity(intent)
        }

    }

    /**
     * The share button behaves differently by source. A downloaded file of a supported type offers
     * the open-with dialog. Otherwise, a web page is shared through UMShareManager using the share
     * extras. localFilePath is set only by prepareDownload, so local previews and web pages always
     * take the sharing branch.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.mBackIv -> {
                finish()
            }
            R.id.mEditTv -> {
                if (isSupportedFileType(localFilePath)) {
                    showOpenOptionsDialog(localFilePath!!)
                } else {
                    UMShareManager.getInstance().shareWebPage(this, shareTitle, shareContent, null, shareUrl)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preview_file)
        // Routes through the generated permission check instead of calling parseIntentExtras
        // directly.
        parseIntentExtrasWithPermissionCheck()
    }

    fun getSelectionDialog(): NormalSelectionDialog? {
        return selectionDialog
    }

    /**
     * Stops the reader view, destroys the web view and closes any QbSdk file reader before the
     * base teardown. Each step is skipped when its view was never created.
     */
    override fun onDestroy() {
        if (tbsReaderView != null) {
            tbsReaderView!!.onStop()
        }
        if (webView != null) {
            webView?.destroy()

        }
        QbSdk.closeFileReader(this)
        super.onDestroy()
    }

    /**
     * Injects the presenter and attaches this view. initTitleBar and the expiry dialog both call
     * the presenter, so this must have run before parseIntentExtras.
     */
    override fun initViews() {
        DaggerKnowledgeDetailComponent.builder()
                .withActivityComponent(activityComponent)
                .withModule(KnowledgeDetailModule())
                .build()
                .inject(this)
        presenter.attachView(this)
    }

    /**
     * Passes the result on to the PermissionsDispatcher-generated handler. That handler calls
     * parseIntentExtras, the rationale callback or a denial callback.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    fun parseIntentExtras() {
        // The fields must be read before initTitleBar, because it checks showShare, showExpiredBtn
        // and knowledgeId.
        showShare = intent.getBooleanExtra("showShare", false)
        shareTitle = intent.getStringExtra("shareTitle")
        shareUrl = intent.getStringExtra("shareUrl")
        shareContent = intent.getStringExtra("shareContent")
        filePath = intent.getStringExtra("filePath")
        showExpiredBtn = intent.getBooleanExtra("showExpiredBtn", false)
        knowledgeId = intent.getStringExtra("knowledgeId")
        initTitleBar()

        val fileType = intent.getStringExtra("fileType")
        val url = intent.getStringExtra("url")
        val title = intent.getStringExtra("title")

        // Overwrites the "文件查看" placeholder set by initTitleBar with the title from the extras.
        find<TextView>(R.id.mTitleTv).text = title
        // The routing order is local path, then known file type, then web page. For example,
        // fileType "PDF" lowercases to "pdf", counts as supported, and is downloaded. A "html"
        // type, or no type at all, falls through to loadWebPage.
        if (!TextUtils.isEmpty(this.filePath)) {
            initTbsReaderView()
            displayLocalFile(filePath)
        } else if (!TextUtils.isEmpty(fileType)) {
            if (isSupportedFileType(fileType)) {
                initTbsReaderView()
                prepareDownload(url, fileType)
            } else {
                loadWebPage(url)
            }
        } else {
            loadWebPage(url)
        }
    }

    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    fun showStoragePermissionRationale(request: PermissionRequest) {
        // The dialog waits for the user's choice and resumes or cancels the pending permission
        // request.
        showDialog(getString(R.string.str_permissions_storage), request)
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    fun showStorageDeniedTip() {
        RxToast.show("读写权限已被拒绝，请到系统设置-应用里开启")
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    fun showStorageDeniedForever() {
        RxToast.show("读写权限已被拒绝，下次不在询问")
    }

    /**
     * The dialog is not cancelable, so the user must pick allow or deny. Each button resolves the
     * PermissionRequest exactly once.
     */
    fun showDialog(message: String, request: PermissionRequest) {
        AlertDialog.Builder(this).apply {
            setPositiveButton(R.string.button_allow) { _, _ -> request.proceed() }
            setNegativeButton(R.string.button_deny) { _, _ -> request.cancel() }
            setCancelable(false)
            setMessage(message)
        }.show()
    }

    /**
     * Creates a new reader view and makes it the only child of rl_layout. Both displayLocalFile
     * and displayFile depend on this having run first.
     */
    private fun initTbsReaderView() {
        tbsReaderView = TbsReaderView(this) { _, _, _ ->
            //回调无需处理
        }
        rl_layout.removeAllViews()
        rl_layout.addView(tbsReaderView, RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
    }

    /**
     * 预览本地文件（无网络下载）
     */
    private fun displayLocalFile(filePath: String?) {
        // Unlike displayFile, this uses the external storage root as the temp path and passes
        // false to preOpen.
        val bundle = Bundle()
        bundle.putString("filePath", filePath)
        bundle.putString("tempPath", Environment.getExternalStorageDirectory().path)
        val result = tbsReaderView!!.preOpen(getFileExtension(filePath), false)
        Log.d("print", "查看文档---$result")
        // Falls back in order: the embedded reader if preOpen accepted the extension, then an
        // ImageView for jpeg, jpg or png, then the QbSdk standalone reader.
        when {
            result -> tbsReaderView!!.openFile(bundle)
            isImageFile(filePath) -> showImagePreview(filePath)
            else -> QbSdk.openFileReader(this, filePath, null, ValueCallback<String> { })
        }
    }

    /**
     * Shows the file that downloadFile just wrote. The reader's temp folder, TbsReaderTemp, sits
     * under the same cache directory and is created only when localFilePath is set. A failure to
     * create it is logged but still continues to preOpen.
     */
    fun displayFile(filePath: String?) {
        val tempPath = "${getCacheDirectory(this)}/TbsReaderTemp"
        if (!TextUtils.isEmpty(localFilePath)) {
            val dir = File(tempPath)
            if (!dir.exists() && !dir.mkdir()) {
                Log.d("displayFile", "创建/TbsReaderTemp失败！！！！！")
            }
        }
        val bundle = Bundle()
        bundle.putString("filePath", filePath)
        bundle.putString("tempPath", tempPath)
        val fileType = getFileExtension(filePath)
        val result = tbsReaderView!!.preOpen(fileType, true)
        Log.d("print", "查看文档---$result")
        when {
            result -> tbsReaderView!!.openFile(bundle)
            isImageFile(filePath) -> showImagePreview(filePath)
            else -> QbSdk.openFileReader(this, filePath, null, null)
        }
    }

    private fun prepareDownload(url: String, fileType: String) {
        // The file name is the current day plus the type, for example "<cache>/<yyyy-MM-dd>.pdf".
        // Two downloads of the same type on the same day therefore write to the same path, and the
        // later one replaces the earlier.
        val date = SimpleDateFormat("yyyy-MM-dd").format(Date())
        localFilePath = "${getCacheDirectory(this@PreviewFileActivity)}/$date.$fileType"
        downloadFile(url)
    }

    /**
     * Retrofit runs enqueue callbacks on the Android main thread. That means the write loop and
     * displayFile below run on the UI thread.
     */
    private fun downloadFile(url: String) {
        loadingDialog = LoadingDialog.show(this@PreviewFileActivity, true)
        val api = RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
        api.downloadFileByUrl(url).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                LoadingDialog.dismiss(loadingDialog)
                RxToast.show("获取文件失败")
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                LoadingDialog.dismiss(loadingDialog)
                // Only an exact 200 is treated as success. Any other status, including other 2xx
                // codes, shows the failure toast and writes nothing.
                val code = response.raw().code
                if (code == 200) {
                    val file = File(localFilePath!!)
                    val inputStream = response.body()?.byteStream()
                    var os: FileOutputStream? = null
                    try {
                        os = FileOutputStream(file)
                        // Copies the body in 2048-byte chunks until read returns -1 at end of
                        // stream.
                        val buffer = ByteArray(2048)
                        var length = -1
                        while (true) {
                            length = inputStream?.read(buffer) ?: 0
                            if (length == -1) {
                                break
                            }
                            os.write(buffer, 0, length)
                        }
                        os.flush()
                        // Display only after the whole body is written and flushed. An exception
                        // skips display and shows a failure toast.
                        displayFile(localFilePath)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        RxToast.show("获取文件失败")
                    } finally {
                        // Both streams are closed on every outcome. A close failure is only
                        // logged.
                        try {
                            os?.close()
                            inputStream?.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    RxToast.show("获取文件失败")
                }
            }
        })
    }

    /**
     * Sets a default title that parseIntentExtras replaces right after. The back button is always
     * shown.
     */
    private fun initTitleBar() {
        find<TextView>(R.id.mTitleTv).text = "文件查看"
        val backIv = find<ImageView>(R.id.mBackIv)
        backIv.setVisible(true)
        backIv.onClick2(this)
        if (showShare) {
            val editTv = find<TextView>(R.id.mEditTv)
            editTv.text = "分享"
            editTv.setVisible(true)
            editTv.onClick2(this)
        }
        // The button is shown right away, but it gets its label and click handler only after
        // showKnowledgeFileExpired answers. That lookup runs only when knowledgeId is not empty.
        if (showExpiredBtn) {
            commitTv = find<TextView>(R.id.tv_commit)
            commitTv?.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(knowledgeId)) {
                presenter.loadFileExpired(knowledgeId!!)
            }
        }
        // With both buttons present the bar is crowded, so the title is capped at 140dp.
        if (showShare && showExpiredBtn) {
            find<TextView>(R.id.mTitleTv).maxWidth = dip(140)
        }
    }

    /**
     * 加载Web页面
     */
    private fun loadWebPage(url: String) {
        // Replaces any existing content in rl_layout with a fresh web view.
        webView = MyX5WebView(this, null)
        rl_layout.removeAllViews()
        rl_layout.addView(webView, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
        loadingDialog = LoadingDialog.show(this, true)
        webView!!.webViewClient = object : WebViewClient() {
            // Returning false lets links load inside this same web view.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return false
            }

            // Hides the loading dialog once a page finishes. Redirects or in-page navigation can
            // fire this again, and each call just dismisses the current dialog.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                LoadingDialog.dismiss(loadingDialog)
            }

        }
        webView!!.loadUrl(url)
    }

    /**
     * 加载图片，展示效果
     */
    private fun showImagePreview(filePath: String?) {
        // Loads the image straight from the file URI and replaces the viewer area with it.
        val imageView = ImageView(this)
        imageView.setImageURI(Uri.fromFile(File(filePath)))
        rl_layout.removeAllViews()
        rl_layout.addView(imageView, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
    }

    /**
     * 是否支持文件类型，目前知道这几类
     */
    private fun isSupportedFileType(fileType: String?): Boolean {
        // Accepts either a bare type such as "pdf" or a full path such as ".../report.docx",
        // because matching uses endsWith on the lowercased text. A null or empty value returns
        // false.
        if (!TextUtils.isEmpty(fileType)) {
            val lowFileType = fileType!!.toLowerCase()
            return lowFileType.endsWith("doc") || lowFileType.endsWith("docx")
                    || lowFileType.endsWith("xls") || lowFileType.endsWith("xlsx")
                    || lowFileType.endsWith("ppt") || lowFileType.endsWith("pptx")
                    || lowFileType.endsWith("pdf") || lowFileType.endsWith("txt")
                    || lowFileType.endsWith("epub") || lowFileType.endsWith("zip")
                    || lowFileType.endsWith("rar") || lowFileType.endsWith("jpeg")
                    || lowFileType.endsWith("jpg") || lowFileType.endsWith("png")
        }
        return false
    }

    /**
     * 弹框询问外部打开选项
     */
    private fun showOpenOptionsDialog(filePath: String) {
        // The dialog and its listener are built only once. The listener keeps the filePath given
        // on that first build, and later calls just show the same dialog.
        if (selectionDialog == null) {
            val builder = NormalSelectionDialog.Builder(this)
            builder.setOnItemListener(object : DialogOnItemClickListener {
                override fun onItemClick(button: Button?, position: Int) {
                    getSelectionDialog()?.dismiss()
                    // Item 0 opens the file in the QbSdk reader. Item 1 hands it to another app
                    // through openWithOtherApp.
                    if (position == 0) {
                        //使用QQ浏览器文件服务打开
                        QbSdk.openFileReader(this@PreviewFileActivity, filePath, null, null)
                    } else if (position == 1) {
                        //使用其他方式打开
                        openWithOtherApp(filePath)
                    }
                }
            })
            selectionDialog = builder.build()
            val titles = arrayListOf("使用QQ浏览器文件服务", "使用其他方式")
            selectionDialog?.setDatas(titles)
        }
        selectionDialog?.show()
    }

    private fun openWithOtherApp(filePath: String) {
        try {
            val f = File(filePath)
            var u: Uri? = null
            // On API 24 and above, a content URI from the FileProvider authority is used instead
            // of a file URI. getUriForFile throws if the path is outside the provider's configured
            // roots.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //7.0及以上通过FileProvider获取Uri
                u = FileProvider.getUriForFile(this, "com.vellevex.project.fileprovider", f)
            } else {
                u = Uri.fromFile(f)
            }

            // Sends the file as EXTRA_STREAM with the wildcard type inside a chooser. Any
            // exception, such as no matching app, ends the method with no message to the user.
            val intent = Intent(Intent.ACTION_SEND)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            val bundle = Bundle()
            bundle.putParcelable(Intent.EXTRA_STREAM, u)
            intent.putExtras(bundle)
            intent.setDataAndType(u, "*/*")
            startActivity(Intent.createChooser(intent, "使用其他应用打开文件"))
        } catch (e: Exception) {

        }
    }

    /**
     * Called with the presenter's reply to submitPhone. Any non-null reply switches the button to
     * the expired state.
     */
    override fun showUpdateResult(rsp: SimpleBeanRsp?) {
        if (rsp != null) {
            setExpiredState(false)
        }
    }

    /**
     * true shows "过期", which opens the confirmation dialog when knowledgeId is set. false shows
     * "已过期" in grey and removes the click handler so it cannot be submitted again.
     */
    private fun setExpiredState(canExpired: Boolean) {
        if (canExpired) {
            commitTv?.text = "过期"
            commitTv?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (!TextUtils.isEmpty(knowledgeId)) {
                        showExpiredDialogInfo()
                    }
                }
            })
        } else {
            commitTv?.text = "已过期"
            commitTv?.setTextColor(resources.getColor(R.color.grey_500))
            commitTv?.setOnClickListener(null)
        }
    }

    /**
     * The file can be marked expired only while the returned data contains "现行". Any other text
     * shows it as already expired.
     */
    override fun showKnowledgeFileExpired(rsp: KnowledgeFileExpiredRsp?) {
        if (rsp != null) {
            setExpiredState(rsp.data.contains("现行"))
        }

    }
}
