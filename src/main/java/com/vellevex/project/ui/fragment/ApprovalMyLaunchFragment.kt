/*
 * Holds one ApprovalListFragment of type "2" inside fl_body, and the search view opens
 * ApprovalQuerysActivity with entranceStatus 2. The child is created in onViewCreated, so each new
 * view of this fragment gets a fresh list fragment.
 */
package com.vellevex.project.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.vellevex.base.ui.fragment.BaseFragment
import com.vellevex.project.R
import com.vellevex.project.ui.activity.ApprovalQuerysActivity

import kotlinx.android.synthetic.main.fragment_approval_my_launch.*

import org.jetbrains.anko.support.v4.startActivity

class ApprovalMyLaunchFragment : BaseFragment() {


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_approval_my_launch, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toDoListFragment = ApprovalListFragment()
        toDoListFragment.arguments = Bundle().apply {
            putString("fragmentType","2")    // 2 表示发起
        }
        childFragmentManager.beginTransaction().apply {
            replace(R.id.fl_body, toDoListFragment)
            // commitNow adds the child at once instead of queuing it. Its view therefore exists as
            // soon as onViewCreated returns.
            commitNow()
        }
        tv_search.setOnClickListener {
            // Passes entranceStatus 2, the same value the list uses for items opened from type
            // "2".
            startActivity<ApprovalQuerysActivity>("entranceStatus" to 2)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
