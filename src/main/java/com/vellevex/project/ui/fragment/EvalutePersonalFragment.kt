/*
 * Hosts three tabbed pages for one user: a list with type "1", a list with type "2" and the
 * statistics chart, each given the userId read from this fragment's arguments. The pages are built
 * in onViewCreated, kept in fragments and served to the ViewPager by MyPagerAdapter. Page titles
 * come from titles at the same position, so both arrays must keep the same order and length.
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
import kotlinx.android.synthetic.main.fragment_evalute_root.*

class EvalutePersonalFragment : BaseFragment(), View.OnClickListener {

    /**
     * 适配器
     */
    private var pagerAdapter: MyPagerAdapter? = null

    private val fragments = ArrayList<Fragment?>()

    private var myEvaluateFragment: EvalutePersonalListFragment? = null
    private var receivedEvaluateFragment: EvalutePersonalListFragment? = null
    private var chartFragment: EvalutePersonalChartFragment? = null

    private val titles = arrayOf("我的评价", "我被评价", "统计分析")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_evalute_root, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing userId becomes an empty string, so every child page receives a non-null value.
        val userId = arguments!!.getString("userId") ?: ""

        myEvaluateFragment = EvalutePersonalListFragment()
        val myEvaluateBundle = Bundle()
        myEvaluateBundle.putString("type", "1")
        myEvaluateBundle.putString("userId", userId)
        myEvaluateFragment?.arguments = myEvaluateBundle

        receivedEvaluateFragment = EvalutePersonalListFragment()
        val receivedEvaluateBundle = Bundle()
        receivedEvaluateBundle.putString("type", "2")
        receivedEvaluateBundle.putString("userId", userId)
        receivedEvaluateFragment?.arguments = receivedEvaluateBundle

        chartFragment = EvalutePersonalChartFragment()
        val chartBundle = Bundle()
        chartBundle.putString("userId", userId)
        chartFragment?.arguments = chartBundle


        // Cleared first so a recreated view does not add a second set of pages after the old ones.
        this.fragments.clear()
        this.fragments.add(myEvaluateFragment)
        this.fragments.add(receivedEvaluateFragment)
        this.fragments.add(chartFragment)

        val fm = childFragmentManager
        pagerAdapter = MyPagerAdapter(fm)
        mContactVp.adapter = pagerAdapter
        // With three pages, a limit of 2 keeps all of them attached from any position, so
        // switching tabs does not rebuild them or rerun the chart's initial load.
        mContactVp.offscreenPageLimit = 2
        mHeadContactstl.setViewPager(mContactVp)
        // 设置当前显示标签页为第一页
        mContactVp.setCurrentItem(0)
        mContactVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
            }
        })

        /**
         * 搜索
         */
        tv_search.setOnClickListener(this)


    }

    override fun onClick(view: View?) {

    }

    private inner class MyPagerAdapter : FragmentPagerAdapter {

        internal constructor(fm: FragmentManager) : super(fm)

        override fun getItem(position: Int): Fragment {
            // The !! holds because onViewCreated fills fragments with three new instances before
            // the adapter is created.
            return (fragments[position]!!)
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItemPosition(`object`: Any): Int {
            return super.getItemPosition(`object`)
        }

        override fun getPageTitle(index: Int): CharSequence? {
            return titles[index]
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
