/*
 * Hosts the interview list screen by giving the activity_contact layout a titled bar whose back
 * button finishes the activity. It also places a new InterviewListRootFragment into that layout's
 * fl_body container. The list itself lives in the fragment.
 */
package com.vellevex.project.ui.activity

import android.os.Bundle
import android.view.View
import android.view.View.OnClickListener
import android.widget.ImageView
import android.widget.TextView

import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseActivity
import com.vellevex.project.R
import com.vellevex.project.ui.fragment.InterviewListRootFragment

class InterviewListActivity : BaseActivity(), OnClickListener {

    private fun initTitleBar() {
        (findViewById(R.id.mTitleTv) as TextView).text = "面试管理"
        val backIv = findViewById(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick2(this)
    }

    private fun initView() {
        initTitleBar()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.mBackIv -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment transaction below needs this layout, because it supplies the fl_body
        // container.
        setContentView(R.layout.activity_contact)
        initView()
        // Runs on every onCreate, so after recreation replace swaps any restored fragment in
        // fl_body for a fresh one instead of stacking a second.
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.fl_body, InterviewListRootFragment())
        ft.commit()
    }
}
