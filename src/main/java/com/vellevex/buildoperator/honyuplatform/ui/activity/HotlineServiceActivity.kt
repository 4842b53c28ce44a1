/*
 * Customer service hotline screen. onCreate inflates the layout, sets the title, shows the back
 * icon and registers the activity as its click listener. onClick finishes the activity when the
 * back icon is pressed.
 */
package com.vellevex.buildoperator.honyuplatform.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseActivity
import com.vellevex.buildoperator.honyuplatform.R

/**
 * 描    述:客服热线
 */

class HotlineServiceActivity : BaseActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hotline_service)
        initViews()
    }

    private fun initViews() {
        setupViews()
    }

    private fun setupViews() {
        val tvTitle = findViewById(R.id.tvTitle) as TextView
        tvTitle.text="客服热线"
        val ivBack = findViewById(R.id.ivBack) as ImageView
        setVisible(ivBack, true)
        onClick2(ivBack, this)
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so nothing happens.
        when (v?.id) {
            R.id.ivBack -> {
                finish()
            }

        }
    }
}
