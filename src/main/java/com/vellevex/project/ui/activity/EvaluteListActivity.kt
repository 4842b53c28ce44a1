/*
 * Shows the evaluation feed screen: it sets the title and back button, then places an
 * EvaluteListFragment into fl_body.
 */
package com.vellevex.project.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseActivity
import com.vellevex.project.ui.fragment.EvaluteListFragment
import com.vellevex.user.R

class EvaluteListActivity : BaseActivity(), View.OnClickListener {


    private fun initTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "评价动态"

        val backIv = findViewById<View>(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick2(this)
    }

    private fun initViews() {
        initTitleBar()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The back button is the only view routed to this handler.
            com.vellevex.user.R.id.mBackIv -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout and ids come from com.vellevex.user.R, so fl_body must exist in that module's
        // activity_contact.
        setContentView(com.vellevex.user.R.layout.activity_contact)

        initViews()

        // The fragment is replaced on every onCreate, including after recreation, so any restored
        // instance is swapped for a new one. Plain commit is used here.
        val transaction = supportFragmentManager.beginTransaction()
        var fragment = EvaluteListFragment()
        transaction.replace(com.vellevex.user.R.id.fl_body, fragment)
        transaction.commit()

    }
}
