/*
 * Embeds an ApprovalQuerysResultFragment with entranceStatus -1 in fl_body, so it lists approvals
 * through loadApprovals with no filters. The search button opens ApprovalQuerysActivity with
 * entranceStatus 3.
 */
package com.vellevex.project.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.vellevex.base.ui.fragment.BaseFragment
import com.vellevex.project.R
import com.vellevex.project.ui.activity.ApprovalQuerysActivity
import kotlinx.android.synthetic.main.fragment_company_history.*
import org.jetbrains.anko.support.v4.startActivity

class CompanyHistoryFragment : BaseFragment(){
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_company_history, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var fragment = ApprovalQuerysResultFragment()
        var bundle = Bundle()
        bundle.putInt("entranceStatus",-1)
        fragment.arguments = bundle
        childFragmentManager.beginTransaction().apply {
            replace(R.id.fl_body, fragment)
            // commitNow runs the replacement synchronously, so the child fragment is attached
            // before this method returns.
            commitNow()
        }
        tv_search.setOnClickListener {
            startActivity<ApprovalQuerysActivity>("entranceStatus" to 3)
        }
    }
}
