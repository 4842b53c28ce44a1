/*
 * Shows the help center: a title bar with a back arrow and four rows, where each row opens its own
 * activity. Every clickable view uses this activity as its listener, so onClick chooses what to do
 * by view id.
 */
package com.vellevex.buildoperator.honyuplatform.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseActivity
import com.vellevex.buildoperator.honyuplatform.R
import org.jetbrains.anko.startActivity

/**
 * 帮助中心
 */
class AidActivity:BaseActivity(),View.OnClickListener {
    private fun initTitleBar() {
        findViewById<TextView>(R.id.tv_center_title)
                .text = "帮助中心"
        val backView = findViewById<ImageView>(R.id.iv_left_back)
        backView.setVisible(true)
        backView.onClick2(this)
    }

    /**
     * Wires the back arrow and the visiting-service, hotline, feedback and manual rows to onClick.
     */
    private fun initViews(){
        initTitleBar()
        findViewById<LinearLayout>(R.id.ll_service_visiting)
                .onClick2(this)
        findViewById<LinearLayout>(R.id.ll_service_hotline)
                .onClick2(this)
        findViewById<LinearLayout>(R.id.ll_feedback)
                .onClick2(this)
        findViewById<LinearLayout>(R.id.ll_manual)
                .onClick2(this)
    }
    override fun onClick(v: View) {
        // An id that matches no branch does nothing, so a new clickable view needs both a listener
        // and a branch here.
        when(v.id){
            R.id.iv_left_back -> this@AidActivity.finish()
            R.id.ll_service_visiting -> startActivity<VisitingServiceActivity>()
            R.id.ll_service_hotline -> startActivity<HotlineServiceActivity>()
            R.id.ll_feedback -> startActivity<FeedbackActivity>()
            R.id.ll_manual -> startActivity<ManualActivity>()
        }
    }

    /**
     * initViews has to run after setContentView, because it looks up views from that layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_aid)
        initViews()
    }
}
