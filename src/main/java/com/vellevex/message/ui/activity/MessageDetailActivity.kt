/*
 * Shows one message in full, with the title and content taken from the launching Intent's string
 * extras. The title bar gets a fixed caption and a visible back icon, and tapping that icon closes
 * the screen.
 */
package com.vellevex.message.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseActivity
import com.vellevex.message.R
import kotlinx.android.synthetic.main.activity_message_detail.*

class MessageDetailActivity:BaseActivity(),View.OnClickListener {
    private var title:String?=null
    private var content:String?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_detail)
        // A missing extra leaves the field null, and the TextView then shows empty text.
        title=intent.getStringExtra("title")
        content=intent.getStringExtra("content")
        // This call must follow setContentView, since initViews reads views from that layout.
        initViews()
    }

    private fun initViews(){
        initTitleBar()
        tv_title.text=title
        tv_content.text=content
    }

    private fun initTitleBar(){
        val titleTv = findViewById<View>(R.id.mTitleTv) as TextView
        titleTv.text="详情"
        val backIv = findViewById<View>(R.id.mBackIv) as ImageView
        setVisible(backIv,true)
        backIv.onClick2(this)
    }

    override fun onClick(v: View?) {
        if (v?.id==R.id.mBackIv) finish()
    }
}
