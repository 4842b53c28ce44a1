/*
 * Builds a three-page ViewPager with a tab strip. Only the first page, the department adjustment
 * list, reports month changes. This fragment passes those on, along with every page selection, to
 * the listener set by its host. The listener is read at each event, so while it is null the events
 * are simply dropped.
 */
package com.vellevex.project.ui.activity.NewPerformance.activity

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
import java.io.Serializable
import java.util.ArrayList

class PerformanceAdjustRootFragment: BaseFragment(){
    private var pagerAdapter: MyPagerAdapter? = null

    /** ViewPager适配器 */
    private inner class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            // Positions follow the order of the fragments list, and titles uses the same indices,
            // so the two must stay the same length.
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }
        /**
         * This keeps the default behaviour: the pages keep their positions when the adapter is
         * notified of changes, so they are not rebuilt.
         */
        override fun getItemPosition(obj: Any): Int {
            return super.getItemPosition(obj)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }
    }

    private val fragments = ArrayList<Fragment>()
    /**
     * There are three titles for the three fragments added in initViewPager. Adding a page without
     * a title would make getPageTitle go past the end of this array.
     */
    private var titles = arrayOf("总监评定", "绩效调整", "系统默认提交")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_interview_root, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViewPager()
    }
    var listener: PerformanceAdjustRootFragmentLinstener? = null
    private fun initViewPager() {
        // The list is cleared so that running this again when the view is recreated does not add a
        // second set of pages.
        fragments.clear()
        val fragment = PerformanceDeptAdjustListFragment()
        fragment.setListener(object : PerformanceDeptAdjustListFragment.PerformanceDeptAdjustListFragmentLinstener {
            override fun onMonthChange(month: String?) {
                listener?.onMonthChange(month)
            }
        })
        fragments.add(fragment)
        fragments.add(PerformanceRankListFragment())
        fragments.add(PerformanceSystemSubmitFragment())
        // The pages are nested, so they belong to this fragment's child manager.
        pagerAdapter = MyPagerAdapter(this.childFragmentManager)
        mContactVp.adapter = pagerAdapter
        mHeadContactstl.setViewPager(mContactVp)
        // Setting page 0 before the listener is added reports no selection, so the host sets the
        // first page's button state by itself.
        mContactVp.currentItem = 0
        mContactVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                listener?.onPageSelected(position)
            }

        })
    }

    /**
     * Both callbacks may fire before the host has set this listener, and those events are lost.
     */
    interface PerformanceAdjustRootFragmentLinstener: Serializable {
        fun onMonthChange(month: String?)
        fun onPageSelected(position: Int)
    }
}
