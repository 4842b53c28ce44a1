/*
 * Lets the user choose between two API host sets and saves the choice into
 * ApiConstants.isTestMode. The pending choice is kept in releaseSelected, which starts from the
 * current flag. Tapping a row or its checkbox updates it and reruns initData, which rewrites the
 * labels and sets both checkboxes. Only the commit button writes the flag; back leaves it
 * unchanged. A further entry opens a web page through ARouter.
 */
package com.vellevex.user.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.vellevex.base.data.net.ApiConstants
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseActivity
import com.vellevex.user.R

import kotlinx.android.synthetic.main.activity_host_config.*

class HostConfigActivity : BaseActivity(), View.OnClickListener {
    // Copied from ApiConstants.isTestMode and written back without change on commit; true checks
    // the first option.
    private var releaseSelected = ApiConstants.isTestMode

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_host_config)

        initViews()
        initData()
    }

    private fun initData() {
        tv_release_name.text = "正式版\n工匠兔：${ApiConstants.toolApiUrl}\n示例平台：${ApiConstants.managerApiUrl}"
        tv_debug_name.text = "测试版\n工匠兔：${ApiConstants.tuUrl}\n示例平台：${ApiConstants.backgroundUrl}"
        // Both boxes are set explicitly so they act as a radio pair, which overrides whatever
        // toggle a checkbox tap just made.
        if (releaseSelected) {
            checkbox_release.isChecked = true
            checkbox_debug.isChecked = false
        } else {
            checkbox_release.isChecked = false
            checkbox_debug.isChecked = true
        }

        // X5 内核
        tv_x5_core.onClick2(this)
    }

    private fun initViews() {
        initTitleBar()

        ll_release.onClick2(this)
        ll_debug.onClick2(this)
        checkbox_release.onClick2(this)
        checkbox_debug.onClick2(this)
    }

    private fun initTitleBar() {
        (findViewById(R.id.mTitleTv) as TextView).text = "地址配置"
        (findViewById(R.id.mBackIv) as ImageView)?.apply {
            setVisible(true)
            onClick2(this@HostConfigActivity)
        }

        (findViewById(R.id.tv_commit) as TextView)?.apply {
            text = "确定"
            setVisible(true)
            onClick2(this@HostConfigActivity)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.mBackIv -> finish()
            // A row and its checkbox share a branch, so tapping either selects the same option.
            R.id.ll_release, R.id.checkbox_release -> {
                releaseSelected = true
                initData()
            }
            R.id.ll_debug, R.id.checkbox_debug -> {
                releaseSelected = false
                initData()
            }
            R.id.tv_commit -> {
                // Pressing back instead discards the pending choice.
                ApiConstants.isTestMode = releaseSelected
                finish()
            }
            R.id.tv_x5_core -> {
                // Opens the "/appcenter/web" route, passing a title and a url as string extras.
                ARouter.getInstance().build("/appcenter/web")
                        .withString("title", "文件浏览内核检测")
                        .withString("url", "http://debugtbs.qq.com").navigation()
            }
        }
    }

}
