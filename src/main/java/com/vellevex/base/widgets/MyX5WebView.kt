package com.vellevex.base.widgets

import android.content.Context
import android.util.AttributeSet
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView

/**
 * The web view for documents and report pages: scripts and DOM storage on, pages fitted to the
 * screen width and zoomable.
 */
class MyX5WebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {
    init {
        settings.apply {
            setJavaScriptEnabled(true)
            setDomStorageEnabled(true)
            setAllowFileAccess(true)
            setUseWideViewPort(true)
            setLoadWithOverviewMode(true)
            setSupportZoom(true)
            setBuiltInZoomControls(true)
            setDisplayZoomControls(false)
            setCacheMode(WebSettings.LOAD_NO_CACHE)
        }
    }
}
