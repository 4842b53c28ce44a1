/*
 * Shows the user-manual menu: a title bar with a back button and three rows. Each row opens the
 * shared /appcenter/web route with its own title and page URL as extras. The activity is the click
 * listener for all four views and tells them apart by id in onClick. A new row therefore needs
 * both a binding in setupClickListeners and a branch in onClick.
 */
package com.vellevex.buildoperator.honyuplatform.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseActivity
import com.vellevex.buildoperator.honyuplatform.R

class ManualActivity : BaseActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.manual_main)

        // Listeners are bound after setContentView, since every findViewById here needs the
        // inflated manual_main layout.
        setupClickListeners()
    }

    /**
     * Sets the bar title and makes the back icon visible and clickable, with this activity as its
     * listener.
     */
    private fun bindViews() {
        val mTvTitle = findViewById<TextView>(R.id.mTvBarTitle)
        mTvTitle.text = "使用手册"

        val mImgBack = findViewById<ImageView>(R.id.mImgBack)
        mImgBack.setVisible(true)
        mImgBack.onClick2(this)
    }

    private fun setupClickListeners() {
        // Also binds the title bar, so this one call wires all four clickable views.
        bindViews()

        val mLlDownload = findViewById<LinearLayout>(R.id.ll_app_download)
        mLlDownload.onClick2(this)

        val mLlLoginAndProj = findViewById<LinearLayout>(R.id.ll_project_create_manual)
        mLlLoginAndProj.onClick2(this)

        val mLlFunction = findViewById<LinearLayout>(R.id.ll_project_baseinfo_manual)
        mLlFunction.onClick2(this)
    }

    override fun onClick(v: View?) {
        // A null view or an id not listed here matches no branch and does nothing.
        when (v?.id) {
            R.id.mImgBack -> {
                this.finish()
            }
            R.id.ll_app_download -> {
                // 跳转H5
                val url = "https://u.eqxiu.com/s/drbNB2le"
                // Each manual row passes the same two extras, title and url, to the /appcenter/web
                // route and differs only in their values.
                ARouter.getInstance().build("/appcenter/web")
                    .withString("title", "下载及安装")
                    .withString("url", url)
                    .navigation()
            }
            R.id.ll_project_create_manual -> {
                // 跳转H5
                val url = "https://d.eqxiu.com/s/1PQ1PK0s"
                ARouter.getInstance().build("/appcenter/web")
                    .withString("title", "登录和立项")
                    .withString("url", url)
                    .navigation()
            }
            R.id.ll_project_baseinfo_manual -> {
                // 跳转H5
                val url = "https://d.eqxiu.com/s/J0nJf86t"
                ARouter.getInstance().build("/appcenter/web")
                    .withString("title", "项目基础信息设置")
                    .withString("url", url)
                    .navigation()
            }
        }
    }
}
