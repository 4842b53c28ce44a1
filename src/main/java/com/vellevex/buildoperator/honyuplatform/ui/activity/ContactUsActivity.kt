/*
 * Shows the contact screen, which has only a title bar. The back arrow is the one view wired to a
 * click handler, and it finishes the activity.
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
 *
功能描述: 联系我们
 */
class ContactUsActivity:  BaseActivity(), View.OnClickListener
{
    private fun initTitleBar() {
        findViewById<TextView>(R.id.tv_center_title)
                .text = "联系我们"
        val backView = findViewById<ImageView>(R.id.iv_left_back)
        backView.setVisible(true)
        backView.onClick2(this)
    }

    private fun initViews(){
        initTitleBar()
    }

    override fun onClick(v: View?) {
        // v is nullable here, so a null view matches no branch and the click is ignored.
        when(v?.id){
            R.id.iv_left_back -> this@ContactUsActivity.finish()
        }

    }

    // initViews has to run after setContentView, because the title bar views come from
    // activity_contact_us.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_us)
        initViews()
    }

}
