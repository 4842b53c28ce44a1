/*
 * Hosts two statistics pages in a ViewPager with a tab strip: a course page and a personal page.
 * Each time the view is created the page list is cleared and refilled with new fragments. The
 * inner pager adapter reads fragments and titles by the same index, so the order of the adds must
 * match the titles. The page-change listener does nothing.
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
import kotlinx.android.synthetic.main.fragment_train_statistics.*

class TrainStatisticsFragment : BaseFragment() {
    // References to the same instances stored in fragments.
    private var courseFragment: TrainStatisticsCourseFragment? = null
    private var personalFragment: TrainStatisticsPersonalFragment? = null

    private var pagerAdapter: MyPagerAdapter? = null
    // Backing list for MyPagerAdapter; its indices line up with titles.
    private val fragments = ArrayList<Fragment>()
    // Tab labels: index 0 is the course page and index 1 the personal page, matching the add
    // order.
    private val titles = arrayOf("按课程统计", "按个人统计")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_train_statistics, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing keeps a recreated view from appending duplicates; four pages with two titles
        // would fail in getPageTitle.
        fragments.clear()
        courseFragment = TrainStatisticsCourseFragment()
        personalFragment = TrainStatisticsPersonalFragment()
        fragments.add(courseFragment!!)
        fragments.add(personalFragment!!)
        // childFragmentManager is used because the pages are nested inside this fragment.
        pagerAdapter = MyPagerAdapter(childFragmentManager)
        mContactVp.adapter = pagerAdapter
        // Bound after the adapter is set, so the tab strip can read getCount and getPageTitle.
        mHeadContactstl.setViewPager(mContactVp)
        // Opens on the course page.
        mContactVp.currentItem = 0
        mContactVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
            }

        })
    }

    // Inner, so it can read the outer fragments and titles.
    private inner class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        /**
         * Keeps FragmentPagerAdapter's default, so existing pages are not repositioned on
         * notifyDataSetChanged.
         */
        override fun getItemPosition(obj: Any): Int {
            return super.getItemPosition(obj)
        }

        override fun getPageTitle(position: Int): CharSequence {
            // Works only while fragments has no more entries than titles.
            return titles[position]
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
