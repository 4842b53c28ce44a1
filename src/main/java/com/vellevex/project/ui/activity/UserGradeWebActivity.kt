/*
 * Shows a web page from the "url" extra in an X5 web view and turns certain in-page links into
 * native navigation. The companion builds the grade page address from the www host base URL and
 * starts the activity with it. onCreate reads that extra and, when it is non-empty, loadWebUrl
 * creates the web view, installs the link handler and loads the page under a loading dialog.
 */
package com.vellevex.project.ui.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.RelativeLayout

import com.vellevex.base.data.net.ApiConstants
import com.vellevex.base.data.net.HostType
import com.vellevex.base.ui.activity.BaseActivity
import com.vellevex.base.widgets.LoadingDialog
import com.vellevex.base.widgets.MyX5WebView
import com.vellevex.project.R
import com.vellevex.project.tools.ProjectModuleTool
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

import kotlinx.android.synthetic.main.activity_user_grade.*
import org.jetbrains.anko.startActivity

class UserGradeWebActivity : BaseActivity() {

    private var webView: MyX5WebView? = null

    private var url: String? = null
    private var loadingDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_grade)
        url = intent.getStringExtra("url")
        if (!TextUtils.isEmpty(url)) {
            loadWebUrl(url!!)
        }
    }

    /**
     * Creates a fresh web view on each call and empties rl_layout first, so the layout holds just
     * this one web view; -1, -1 makes it fill the parent in both directions.
     */
    private fun loadWebUrl(url: String) {
        webView = MyX5WebView(this, null)
        rl_layout!!.removeAllViews()
        rl_layout!!.addView(webView, RelativeLayout.LayoutParams(-1, -1))
        webView!!.webViewClient = object : WebViewClient() {
            override fun onPageFinished(webView: WebView?, s: String?) {
                super.onPageFinished(webView, s)
                LoadingDialog.dismiss(loadingDialog)
            }

            // Each marker is checked on its own, so a URL holding several markers runs each
            // matching action. The result is true when any marker matched, which stops the web
            // view from loading that URL. "goback" closes this screen; "gotrain" and "goexam" open
            // the train or exam screen with the userId query value, or an empty string if it is
            // missing.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                var re = false
                if (!TextUtils.isEmpty(url)) {
                    if (url!!.contains("goback")) {
                        finish()
                        re = true
                    }

                    if (url!!.contains("gotrain")) {
                        val userID: String = ProjectModuleTool.getQueryParam(url, "userId") ?: ""
                        startActivity<TrainActivity>("userId" to userID)
                        re = true
                    }

                    if (url.contains("goexam")) {
                        val userID: String = ProjectModuleTool.getQueryParam(url, "userId") ?: ""
                        startActivity<ExamActivity>("userId" to userID)
                        re = true
                    }
                }
                return re
            }
        }
        webView!!.loadUrl(url)
        // Shown once loading has started and dismissed in onPageFinished.
        loadingDialog = LoadingDialog.show(this, true)

    }


    override fun onDestroy() {
        // Releases the web view before the base class tears down the activity.
        webView?.destroy()
        super.onDestroy()
    }

    companion object {

        /** Opens the grade page of the user with this id; a null id opens it with an empty one. */
        fun launch(activity: Context, userId: String?) = startPersonImage(activity, userId ?: "")

        fun startPersonImage(activity: Context, userId: String) {
            start(activity, buildPersonImageUrl(userId))
        }

        fun start(activity: Context, url: String) {
            val intent = Intent(activity, UserGradeWebActivity::class.java)
            intent.putExtra("url", url)
            activity.startActivity(intent)
        }

        /**
         * For userId "42" this gives the www base URL followed by
         * "/weixin/#/personImage/42/phone".
         */
        private fun buildPersonImageUrl(userId: String) = buildUrl("/weixin/#/personImage/$userId/phone")

        private fun buildUrl(path: String): String {
            return ApiConstants.getBaseUrl(HostType.wwwType) + path
        }
    }

}
