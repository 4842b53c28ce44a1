/*
 * Shows a reimbursement page in a WebView and lets the user export it as a PDF and share the file.
 * onCreate reads the intent extras, and initPage sets the title, the WebView and the export
 * button, then loads either the given url or a bundled error page, depending on connectivity. A
 * loading dialog covers the network load until onPageFinished. Tapping export hands the WebView to
 * WebViewToPDFTool, which reports back through onResult, where a successful file is offered to
 * other apps through an ACTION_SEND chooser.
 */
package com.vellevex.project.ui.activity

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.content.FileProvider
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseActivity
import com.vellevex.base.utils.NetWorkUtils
import com.vellevex.base.widgets.LoadingDialog
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.tools.WebViewToPDFTool
import com.vellevex.project.widget.CustomWebView

import java.io.File

class ReimbursementDownloadActivity :  BaseActivity(),View.OnClickListener,
    WebViewToPDFTool.WebViewToPDFCallBack {
    private var commitButton: TextView? = null
    /**
     * Used both as the title-bar text and as the prefix of the exported PDF name.
     */
    private var title: String = ""
    private var workItemId: String = ""
    private var time: String = ""
    private var url: String = ""
    private var webView: CustomWebView? = null
    /**
     * Set only when a network load starts; the WebViewClient dismisses it in onPageFinished.
     */
    private var loadingDialog: Dialog? = null
    override fun onClick(v: View) {
        when (v.id) {
            R.id.mBackIv -> {
                finish()
            }
            R.id.tv_commit -> {
                // Slashes, spaces and colons are stripped from time to build the file name, so
                // title "A" with time "10:30" gives "A_1030.pdf".
                val timeName = time
                        .replace("/","")
                        .replace(" ","")
                        .replace(":","")
                val webViewToPDF = WebViewToPDFTool()
                // This activity serves as both the context and the callback, so the result arrives
                // in onResult.
                webViewToPDF.convertToPdf(webView!!,title + "_" + timeName + ".pdf", this, this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reimbersement_web)
        title = intent.getStringExtra("title")?:""
        workItemId = intent.getStringExtra("workItemId")?:""
        time = intent.getStringExtra("time")?:""
        // When no url extra is given, the bundled error page is loaded.
        url = intent.getStringExtra("url")?:"file:///android_asset/errpage/err.html"
        initPage()
    }

    private fun initTitleBar() {
        findViewById<TextView>(R.id.mTitleTv).text = title
        val backView = findViewById<ImageView>(R.id.mBackIv)
        backView.setVisible(true)
        backView.onClick2(this)
    }

    private fun initPage(){
        initTitleBar()
        initWebView()
        initCommitButton()
        // When offline, no loading dialog is shown and the local error page is loaded instead of
        // url.
        if (NetWorkUtils.isNetworkConnected(this)){
            loadingDialog = LoadingDialog.show(this,true)
            webView?.loadUrl(url)
        }else{
            webView?.loadUrl("file:///android_asset/errpage/err.html")
        }
    }

    private fun initWebView(){
        webView = findViewById<CustomWebView>(R.id.mWebView)
        val webSettings = webView?.settings!!
        webSettings.apply {
            setAllowContentAccess(true)
            setBuiltInZoomControls(true)
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            javaScriptEnabled = true
            setSupportZoom(true)
            setAppCacheEnabled(true)
            setUseWideViewPort(true)
            setLoadWithOverviewMode(true)
            domStorageEnabled = true
        }
        // mixedContentMode only exists from API 21 on, so older devices skip this setting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

        }
        webView?.webChromeClient = object : WebChromeClient(){

        }
        webView?.webViewClient = object : WebViewClient(){
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                LoadingDialog.dismiss(loadingDialog)
            }

            // Returning true cancels every navigation the page starts, so only the loadUrl calls
            // in initPage load anything.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return true
            }
        }
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy while the activity still holds it.
        webView?.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        // pauseTimers pauses JavaScript timers for all WebViews in the process; onResume resumes
        // them.
        webView?.pauseTimers()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.resumeTimers()
    }


    /**
     * A null or false isSuccess takes the failure toast. On Android N and later the file is shared
     * as a content URI from the FileProvider authority, and on earlier versions as a file URI.
     */
    override fun onResult(tool: WebViewToPDFTool?, isSuccess: Boolean?, o: Any?, x: Array<Any?>?) {
        if (true == isSuccess) {
            try {
                val file = File(tool!!.filePath)
                val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileProvider.getUriForFile(this, "com.vellevex.project.fileprovider", file);
                } else {
                    Uri.fromFile(file)
                }
                val intent = Intent(Intent.ACTION_SEND)
                val b = Bundle()
                b.putParcelable(Intent.EXTRA_STREAM, uri)
                intent.putExtras(b)
                //分享文件
                intent.type = "*/*"
                startActivity(Intent.createChooser(intent, "导出"))
            } catch (ex: Exception) {

            }
        } else {
            RxToast.showToast("导出失败")
        }

    }

    //导出按钮
    fun initCommitButton(){
        // Reuses the tv_commit view as the export button, labelled 导出, with its click routed to
        // onClick.
        commitButton = findViewById<TextView>(R.id.tv_commit)
        commitButton?.onClick2(this)
        commitButton?.text = "导出"
        commitButton?.setVisible(true)

    }
}
