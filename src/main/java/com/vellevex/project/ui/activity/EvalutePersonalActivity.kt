/*
 * Shows the user's own evaluations: after the title and back button are set up, the "userId" extra
 * is passed as the userId argument to an EvalutePersonalFragment placed in fl_body.
 */
package com.vellevex.project.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseActivity
import com.vellevex.project.ui.fragment.EvalutePersonalFragment
import com.vellevex.user.R

class EvalutePersonalActivity : BaseActivity(), View.OnClickListener {


    private fun initTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "我的评价"

        val backIv = findViewById<View>(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick2(this)
    }

    private var userId: String? = null

    private fun initViews() {
        initTitleBar()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackIv -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact)

        initViews()

        // A missing extra becomes an empty string, so the fragment's argument is never null.
        userId = intent.getStringExtra("userId") ?: ""

        var bundle = Bundle()
        bundle.putString("userId", userId)

        val transaction = supportFragmentManager.beginTransaction()
        var fragment = EvalutePersonalFragment()
        fragment.arguments = bundle
        transaction.replace(R.id.fl_body, fragment)
        // commitAllowingStateLoss lets the commit run even after the activity's state has been
        // saved, but in that case this transaction is not part of the saved state.
        transaction.commitAllowingStateLoss()

    }
}
