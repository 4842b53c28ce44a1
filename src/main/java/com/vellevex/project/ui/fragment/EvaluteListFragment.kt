/*
 * Hosts three pages in a ViewPager linked to the mHeadContactstl tab strip: two
 * EvaluteListSubFragment instances given type "1" and "2", then an EvaluteStatisticsFragement.
 * MyPagerAdapter serves the pages from the fragments list and their titles from tabTitles by the
 * same position. Because of this, both must hold the same order and length. The fragments list is
 * a field that is rebuilt each time the view is created.
 */
package com.vellevex.project.ui.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.vellevex.base.ui.fragment.BaseFragment
import com.vellevex.project.R
import kotlinx.android.synthetic.main.fragment_evalute_root.*

class EvaluteListFragment : BaseFragment(), View.OnClickListener {

    private lateinit var typeOneFragment: EvaluteListSubFragment
    private lateinit var typeTwoFragment: EvaluteListSubFragment
    private lateinit var statisticsFragment: EvaluteStatisticsFragement
    private var pagerAdapter: MyPagerAdapter? = null
    // Kept across view recreation, so it must be cleared before it is refilled.
    private val fragments = ArrayList<Fragment>()
    // Titles pair by index with the fragments list. getCount uses the list size, so this array
    // needs at least as many entries.
    private val tabTitles = arrayOf("全部", "待复评", "评价达标")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        Log.e("onCreateView", "EvaluteListFragment")
        return inflater.inflate(R.layout.fragment_evalute_root, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        typeOneFragment = EvaluteListSubFragment().apply {
            arguments = Bundle().apply {
                putString("type", "1")
            }
        }
        typeTwoFragment = EvaluteListSubFragment().apply {
            arguments = Bundle().apply {
                putString("type", "2")
            }
        }
        statisticsFragment = EvaluteStatisticsFragement()
        // Without this clear, recreating the view would append a second set of pages after the
        // first.
        fragments.clear()
        fragments.add(typeOneFragment)
        fragments.add(typeTwoFragment)
        fragments.add(statisticsFragment)
        pagerAdapter = MyPagerAdapter(childFragmentManager)
        mContactVp.apply {
            // With three pages, a limit of 2 keeps every page alive whichever page is shown.
            offscreenPageLimit = 2
            adapter = pagerAdapter
        }
        mHeadContactstl.setViewPager(mContactVp)

        mContactVp.currentItem = 0
        mContactVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {

            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

            }

            override fun onPageSelected(p0: Int) {
            }
        })
        tv_search.setOnClickListener(this)

    }

    private inner class MyPagerAdapter internal constructor(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }
        override fun getItemPosition(obj: Any): Int {
            return super.getItemPosition(obj)
        }

        override fun getPageTitle(position: Int): CharSequence {
            // Indexed by the same position as getItem, so the title at index i labels the fragment
            // at index i.
            return tabTitles[position]
        }
    }

    override fun onClick(v: View?) {
    }
}
