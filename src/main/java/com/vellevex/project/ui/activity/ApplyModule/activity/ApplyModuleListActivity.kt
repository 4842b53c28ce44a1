/*
 * Shows a title bar with a back button over a single body container. It reads the showAll flag and
 * the workType string from the launching intent and passes both to an ApplyModuleListRootFragment
 * placed in fl_body. The activity itself handles only the back click, which closes it.
 */
package com.vellevex.project.ui.activity.ApplyModule.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseActivity
import com.vellevex.project.R

class ApplyModuleListActivity: BaseActivity(), View.OnClickListener {

    private var showAll: Boolean = true
    private var workType: String? = null

    private fun initTitleBar() {
        findViewById<TextView>(R.id.mTitleTv).text = "工作履职样本"
        val mBackIv = findViewById<ImageView>(R.id.mBackIv)
        mBackIv.setVisible(true)
        mBackIv.onClick2(this)
    }

    private fun initViews() {
        initTitleBar()
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.mBackIv -> {
                finish()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact)
        // A missing extra defaults to true, so a caller that passes nothing gets the multi-tab
        // layout.
        showAll = intent.getBooleanExtra("showAll", true)
        workType = intent.getStringExtra("workType")
        initViews()
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.fl_body, ApplyModuleListRootFragment(showAll, workType))
        ft.commit()
    }
}
