/*
 * Shows a screen titled 参培统计 whose body is a TrainStatisticsFragment placed into fl_body at
 * creation; the only interaction handled here is the back icon, which finishes the activity.
 */
package com.vellevex.project.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseActivity
import com.vellevex.project.ui.fragment.TrainStatisticsFragment
import com.vellevex.user.R

class TrainStatisticsActivity : BaseActivity(), View.OnClickListener {

    private fun initTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "参培统计"
        val backIv = findViewById<View>(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick2(this)
    }

    private fun initViews() {
        initTitleBar()
    }

    override fun onClick(view: View?) {
        if (view?.id == R.id.mBackIv){
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact)
        initViews()
        // replace puts the fragment in fl_body, and commitAllowingStateLoss lets the commit
        // proceed even after state has been saved, accepting that it may be lost on restore.
        var transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fl_body, TrainStatisticsFragment())
        transaction.commitAllowingStateLoss()
    }
}
