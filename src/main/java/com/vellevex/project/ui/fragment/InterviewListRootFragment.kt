/*
 * Hosts three interview tabs in a ViewPager: a list with type "0", a list with type "1", and the
 * interview plan list. The child fragments are created once and kept in fragments, which the inner
 * pager adapter reads by position. Because of this, the order of fragments, the order of tabTitles
 * and the positions checked in onPageSelected must stay aligned. Each time a tab is selected, its
 * fragment reloads from the first page.
 */
package com.vellevex.project.ui.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.vellevex.base.ui.fragment.BaseFragment
import com.vellevex.project.R
import kotlinx.android.synthetic.main.fragment_interview_root.*

class InterviewListRootFragment : BaseFragment(), View.OnClickListener {
    private var interviewedFragment: InterviewListFragment? = null
    private var pendingFragment: InterviewListFragment? = null
    private var planFragment: InterviewPlanListFragment? = null
    private var pagerAdapter: InterviewListRootFragment.MyPagerAdapter? = null
    // Filled only once and kept when the view is recreated, so the same child instances are
    // reused.
    private val fragments = ArrayList<Fragment?>()
    // Indexed in parallel with fragments.
    private val tabTitles = arrayOf("待面试", "已面试", "面试安排")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_interview_root, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This check stops a second set of children from being created when the view is rebuilt.
        if (fragments.isEmpty()) {
            pendingFragment = InterviewListFragment()
            val bundle1 = Bundle()
            bundle1.putString("type", "0")
            pendingFragment?.arguments = bundle1
            interviewedFragment = InterviewListFragment()
            val bundle2 = Bundle()
            bundle2.putString("type", "1")
            interviewedFragment?.arguments = bundle2
            planFragment = InterviewPlanListFragment()

            fragments.add(pendingFragment)
            fragments.add(interviewedFragment)
            fragments.add(planFragment)
        }
        // Pages are hosted by this fragment's own child fragment manager.
        pagerAdapter = MyPagerAdapter(childFragmentManager)
        mContactVp?.adapter = pagerAdapter
        mHeadContactstl?.setViewPager(mContactVp)
        // The listener is added after this line, so selecting the first tab here does not trigger
        // a reload; each list loads itself in its own onViewCreated.
        mContactVp?.currentItem = 0
        mContactVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {


            }

            // Positions 0, 1 and 2 follow the order the fragments were added; any other position
            // does nothing.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    (pendingFragment ?: throw NullPointerException()).loadData(false, false)
                }
                if (position == 1) {
                    (interviewedFragment ?: throw NullPointerException()).loadData(false, false)
                }
                if (position == 2) {
                    (planFragment ?: throw NullPointerException()).loadData(false)
                }
            }
        })
    }

    override fun onClick(view: View?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private inner class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            // A null entry throws; once onViewCreated has filled the list, no entry is null.
            return fragments[position] ?: throw NullPointerException()
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItemPosition(obj: Any): Int {
            return super.getItemPosition(obj)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Position must be below three, the size of tabTitles.
            return tabTitles[position]
        }

    }
}
