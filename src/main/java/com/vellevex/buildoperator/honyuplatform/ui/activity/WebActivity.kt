/*
 * Shows one H5 page in a Tencent X5 WebView, opened through ARouter with "title" and "url" extras.
 * onCreate reads the extras, and initViews then sets up the title bar, the WebView settings and
 * clients, and the status layout before loadPage starts the first load, so the clients are in
 * place for the first navigation. Each load shows a dialog, and the client dismisses it once
 * progress reaches 100. The isGoingBack flag ties back navigation to the page-start check.
 * Fullscreen video moves the player view into a black holder on the window decor and turns the
 * screen to landscape.
 */
package com.vellevex.buildoperator.honyuplatform.ui.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseActivity
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.base.utils.NetWorkUtils
import com.vellevex.base.widgets.LoadingDialog
import com.vellevex.buildoperator.honyuplatform.R
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.CookieSyncManager
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

/**
 * @Desc: h5页面展示页
 */
@Route(path = "/appcenter/web")
class WebActivity : BaseActivity(), View.OnClickListener {

    /**
     * Built in initWebView around the WebView. Its retry and empty-view clicks call loadPage
     * again.
     */
    private var statusLayoutManager: StatusLayoutManager? = null
    /**
     * Loading dialog from the latest loadPage call. Each call replaces it, and onPageFinished
     * dismisses it.
     */
    private var dialog: Dialog? = null
    /**
     * Set just before goBack and cleared when a page reaches full progress, so onPageStarted can
     * tell a back navigation from a forward one.
     */
    private var isGoingBack: Boolean = false
    /**
     * Player view from onShowCustomView. Non-null means fullscreen playback is showing, and
     * showCustomView then turns down a second view.
     */
    private var customView: View? = null
    private var fullscreenContainer: FrameLayout? = null
    private var customViewCallback: IX5WebChromeClient.CustomViewCallback? = null
    private var title: String = ""
    private var url: String = ""
    /**
     * A single params instance, used both for the player view inside the holder and for the holder
     * inside the decor view.
     */
    private val fullscreenLayoutParams = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)

        title = intent.getStringExtra("title") ?: ""
        // With no url extra, the bundled error page is shown. This value is also the host that
        // syncCookies compares against.
        url = intent.getStringExtra("url") ?: "file:///android_asset/errpage/err.html"

        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Restarts the timers paused in onPause.
        findViewById<WebView>(R.id.mWebView)?.resumeTimers()
    }

    override fun onPause() {
        // Pauses the WebView's timers while the activity is not in the foreground.
        findViewById<WebView>(R.id.mWebView)?.pauseTimers()
        super.onPause()
    }

    override fun onDestroy() {
        // Releases the WebView before the activity itself is torn down.
        findViewById<WebView>(R.id.mWebView)?.destroy()
        super.onDestroy()
    }

    private fun initViews() {
        initTitleBar()
        initWebView()
        loadPage()
    }

    private fun initTitleBar() {
        findViewById<TextView>(R.id.titleTv).text = title
        val iconLeft = findViewById<ImageView>(R.id.iconLeft)
        iconLeft.setVisible(true)
        iconLeft.onClick2(this)
    }

    private fun setFullscreen(enabled: Boolean) {
        // true clears FLAG_FULLSCREEN, false sets it
        val bits = WindowManager.LayoutParams.FLAG_FULLSCREEN
        val flags = if (enabled) 0 else bits
        // setFlags changes only the bits in the mask, so passing 0 clears FLAG_FULLSCREEN and
        // passing the flag sets it.
        window.setFlags(flags, bits)
    }

    private fun hideCustomView() {
        // There is nothing to undo when no player view is showing, such as on a repeated hide
        // callback.
        if (customView == null) {
            return
        }

        // 退出全屏播放
        setFullscreen(true)

        // Relies on the decor view being a FrameLayout, since showCustomView added the holder
        // straight onto it.
        val decor = window.decorView as FrameLayout
        decor.removeView(fullscreenContainer)
        fullscreenContainer = null
        customView = null
        // Tells the engine its view has been taken down, after the fields are cleared.
        customViewCallback?.onCustomViewHidden()

        findViewById<WebView>(R.id.mWebView).visibility = View.VISIBLE

    }

    private fun showCustomView(view: View, callback: IX5WebChromeClient.CustomViewCallback?) {
        // 进入全屏播放
        setFullscreen(false)

        // Only one player view is shown at a time. A second request is turned down by telling its
        // caller at once that the view is hidden.
        if (customView != null) {
            callback?.onCustomViewHidden()
            return
        }

        val decor = window.decorView as FrameLayout
        // The holder sits on the window decor above the activity content, so the player covers the
        // title bar too.
        fullscreenContainer = FullscreenHolder(this)
        fullscreenContainer?.addView(view, fullscreenLayoutParams)
        decor.addView(fullscreenContainer, fullscreenLayoutParams)
        customView = view
        customViewCallback = callback
    }

    private fun initWebView() {
        val webView = findViewById<WebView>(R.id.mWebView)

        webView?.settings?.apply {
             setJavaScriptEnabled(true)
             setRenderPriority(WebSettings.RenderPriority.HIGH)
             setBlockNetworkImage(false)
             setPluginState(WebSettings.PluginState.ON)
             setJavaScriptCanOpenWindowsAutomatically(true)
             setMixedContentMode(0)
             setAllowFileAccess(true)
             setLoadWithOverviewMode(true)
             setUseWideViewPort(true)
             // Page loads skip the HTTP cache, even though application cache and DOM storage are
             // turned on below.
             setCacheMode(WebSettings.LOAD_NO_CACHE)
             setSupportZoom(true)
             setBuiltInZoomControls(true)
             setDisplayZoomControls(false)
             setLoadsImagesAutomatically(true)
            // 开启application Cache功能
             setAppCacheEnabled(true)
             setDomStorageEnabled(true)
             // 1024 * 1024 * 20 = 20,971,520 bytes, i.e. 20 MB.
             setAppCacheMaxSize((1024 * 1024 * 20).toLong())
             setDatabaseEnabled(true)
             setSavePassword(true)
        }
        webView.setWebChromeClient(object : com.tencent.smtt.sdk.WebChromeClient(){
            // 播放网络视频时全屏会被调用的方法
            override fun onShowCustomView(view: View?, callback: IX5WebChromeClient.CustomViewCallback?) {
                // 横屏显示
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                showCustomView(view!!, callback)
            }

            // 视频播放结束回调函数
            override fun onHideCustomView() {
                hideCustomView()
                // Orientation is released only after the holder has been removed.
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }

            // An empty full-size frame is shown while the video loads.
            override fun getVideoLoadingProgressView(): View? {
                val frameLayout = FrameLayout(this@WebActivity)
                frameLayout.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                return frameLayout
            }
        })
        webView.setWebViewClient(object : WebViewClient(){

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // onPageFinished can fire before loading is complete. Only at progress 100 is the
                // dialog dismissed and the back flag reset.
                if (view?.progress == 100){
                    LoadingDialog.dismiss(dialog)
                    isGoingBack = false
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // While going back, reaching a URL with the PartnerLogin ticket path closes the
                // activity instead of showing that page again.
                if (isGoingBack && url != null && url.contains("index/PartnerLogin?ticket=")){
                    finish()
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Any URL that does not start with "http" (https also matches) is handed to the
                // system as ACTION_VIEW, for example a tel: link. If no app can take it, the
                // exception is printed and the tap is ignored.
                if (!url.startsWith("http")){
                    try {
                        val intent = Intent(Intent.ACTION_VIEW,
                            Uri.parse(url))
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        startActivity(intent)
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                    // Returning true in both branches stops the WebView from loading the URL by
                    // itself.
                    return true
                }else{
                    // Web links are loaded here after the cookie sync, so pages on the same host
                    // as the initial URL get the stored cookies.
                    syncCookies(url)
                    findViewById<WebView>(R.id.mWebView).loadUrl(url)
                    return true
                }
            }
        })

        StatusLayoutManager.Builder(findViewById<WebView>(R.id.mWebView))
            .setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                override fun onCustomerChildClick(view: View) {
                    // Among custom children, only the failed-load root triggers a retry.
                    if (view.id == R.id.yxtitan_load_failed_root) {
                        loadPage()
                    }
                }

                override fun onEmptyChildClick(view: View) {
                    loadPage()
                }
            }).build().also {
                statusLayoutManager = it
            }
    }

    private fun loadPage() {
        // A new dialog is shown on every call, including retries. The offline branch relies on the
        // error page's onPageFinished to dismiss it.
        dialog = LoadingDialog.show(this, true)
        if (NetWorkUtils.isNetworkConnected(this)) {
            syncCookies(url)
            findViewById<WebView>(R.id.mWebView).loadUrl(url)
        } else {
            findViewById<WebView>(R.id.mWebView).loadUrl("file:///android_asset/errpage/err.html")
        }
    }

    /**
     * 跳转时仅向初始页面所在域同步cookie
     */
    private fun syncCookies(url: String) {
        // For example, with an initial url on host A, a link to host A in any letter case gets the
        // cookies, while a link to host B gets none. A URL with no host also returns early.
        val host = Uri.parse(url).host
        if (host == null || !host.equals(Uri.parse(this.url).host, true)) {
            return
        }
        try {
            // The sync manager instance is created before getInstance and sync are called on it.
            CookieSyncManager.createInstance(this)
            val cookieManager = CookieManager.getInstance()
            // The stored cookie strings are joined with ";" and set on this URL in a single call.
            val cookies = AppPrefsUtils.getStringSet("sp_cookies")
            cookieManager.setCookie(url, cookies?.joinToString(";"))
            CookieSyncManager.getInstance().sync()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        goBackOrFinish()
    }

    /**
     * Shared by the system back key and the title bar's left icon.
     */
    private fun goBackOrFinish() {
        if (findViewById<WebView>(R.id.mWebView).canGoBack()) {
            // The flag is set before goBack so that onPageStarted for the previous page sees it.
            isGoingBack = true
            findViewById<WebView>(R.id.mWebView).goBack()
        } else {
            finish()
        }
    }

    class FullscreenHolder(ctx: Context) : FrameLayout(ctx) {

        init {
            setBackgroundColor(ctx.resources.getColor(android.R.color.black))
        }

        override fun onTouchEvent(evt: MotionEvent): Boolean {
            // Consumes every touch, so nothing falls through to the page under the fullscreen
            // player.
            return true
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.iconLeft) {
            goBackOrFinish()
        }
    }
}
