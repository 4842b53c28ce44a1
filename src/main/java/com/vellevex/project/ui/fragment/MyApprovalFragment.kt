/*
 * Builds two ApprovalListFragment pages once the view exists, each told its list type through the
 * "fragmentType" argument, and hands them to a pager whose tab strip takes its titles from the
 * same index positions.
 */
package com.vellevex.project.ui.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.vellevex.base.ui.fragment.BaseFragment
import com.vellevex.project.R

import kotlinx.android.synthetic.main.fragment_interview_root.*

/**
 * "我的审批": the approvals waiting for the user (type "0", opened for handling) and the ones the
 * user has handled (type "1"), each an ApprovalListFragment on a page of its own.
 */
class MyApprovalFragment : BaseFragment() {
    private val titles = arrayOf("待办", "已办")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_interview_root, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // List order must match titles: "0" is page 0 (待办), "1" is page 1 (已办).
        val fragments = listOf("0", "1").map { type ->
            ApprovalListFragment().apply {
                arguments = Bundle().apply { putString("fragmentType", type) }
            }
        }
        // childFragmentManager keeps the pages owned by this fragment rather than by the activity.
        mContactVp.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment = fragments[position]

            override fun getCount() = fragments.size

            override fun getPageTitle(position: Int): CharSequence = titles[position]
        }
        // The tab strip is attached only after the adapter is in place.
        mHeadContactstl.setViewPager(mContactVp)
    }
}
