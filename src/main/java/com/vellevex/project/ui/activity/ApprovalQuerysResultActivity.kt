/*
 * Reads the advanced-query filters from the launching Intent and passes them on, under the same
 * key names, as arguments to an ApprovalQuerysResultFragment placed in the fl_body container. The
 * activity itself only sets up the title bar, whose back arrow finishes it.
 */
package com.vellevex.project.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseActivity
import com.vellevex.project.R
import com.vellevex.project.ui.fragment.ApprovalQuerysResultFragment

class ApprovalQuerysResultActivity : BaseActivity(), View.OnClickListener {
    /**
     * getStringExtra returns null for an absent key, so after onCreate these fields may be null;
     * such a null is put into the fragment Bundle unchanged.
     */
    private var applicant: String? = ""
    private var category: String? = ""
    private var flowStatue: String? = ""
    private var startTime: String? = ""
    private var endTime: String? = ""

    /**
     * Falls back to 1 here and also when the Intent has no "entranceStatus" extra.
     */
    private var entranceStatus: Int = 1

    private fun initTitleBar() {
        (findViewById(R.id.mTitleTv) as TextView).text = "高级查询"


        (findViewById(R.id.mBackIv) as ImageView).run {
            setVisible(true)
            // Registers this activity as the click listener; onClick reacts only to mBackIv.
            onClick2(this@ApprovalQuerysResultActivity)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.mBackIv -> finish()
            else -> {

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initTitleBar and the fragment transaction, because both need views from
        // this layout.
        setContentView(R.layout.activity_approval_querys_result)
        entranceStatus = intent.getIntExtra("entranceStatus", 1)
        applicant = intent.getStringExtra("applicant")
        category = intent.getStringExtra("category")
        flowStatue = intent.getStringExtra("flowStatue")
        startTime = intent.getStringExtra("startTime")
        endTime = intent.getStringExtra("endTime")
        initTitleBar()

        val resultFragment = ApprovalQuerysResultFragment()
        val bundle = Bundle()
        // These keys match the Intent extra names, so the fragment reads the same strings the
        // caller sent.
        bundle.putInt("entranceStatus", entranceStatus)
        bundle.putString("applicant", applicant)
        bundle.putString("category", category)
        bundle.putString("flowStatue", flowStatue)
        bundle.putString("startTime", startTime)
        bundle.putString("endTime", endTime)

        resultFragment.arguments = bundle
        val beginTransaction = supportFragmentManager.beginTransaction()
        // Using replace instead of add means that when onCreate runs again, the new fragment takes
        // the place of any fragment already in fl_body instead of stacking on top of it.
        beginTransaction.replace(R.id.fl_body, resultFragment)
        beginTransaction.commit()
    }
}
