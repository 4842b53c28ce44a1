/*
 * Shows a two-page pager of ClerkFragment instances with a tab strip above it, and sets the screen
 * title. onViewCreated builds both pages and tells each one its kind through a boolean
 * "fragmentType" argument. It stores them in fragments in the same order as titles, then hands
 * that list to MyPagerAdapter, which serves both pages and tab labels by index.
 */
package com.vellevex.user.ui.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.vellevex.base.ui.fragment.BaseFragment
import com.vellevex.user.R
import kotlinx.android.synthetic.main.fragment_contact.*

class ContactFragment : BaseFragment() {

    // Page list that MyPagerAdapter reads. Index i here must match titles[i]. The entries are
    // nullable only in type, because onViewCreated always adds two built fragments.
    private val fragments = ArrayList<Fragment?>()
    private var pagerAdapter: MyPagerAdapter? = null
    private val titles = arrayOf<String>("个人收藏", "联系人")
    private var contactsFragment: ClerkFragment? = null
    private var favoritesFragment: ClerkFragment? = null

    private fun setTitleText() {
        (view?.findViewById<View>(R.id.mTitleTv) as TextView).text = "通讯录"
    }

    private fun initTitle() {
        setTitleText()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_contact, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTitle()
        contactsFragment = ClerkFragment()
        val args = Bundle()
        args.putBoolean("fragmentType", false)//通讯录
        contactsFragment?.arguments = args
        favoritesFragment = ClerkFragment()
        val favoritesArgs = Bundle()
        favoritesArgs.putBoolean("fragmentType", true)
        favoritesFragment?.arguments = favoritesArgs
        // Clearing first keeps the list at two pages if the view is recreated and onViewCreated
        // runs again.
        fragments.clear()
        // The page built with fragmentType true goes first, so it lines up with titles[0]; the
        // false page lines up with titles[1].
        fragments.add(favoritesFragment)
        fragments.add(contactsFragment)
        // childFragmentManager ties the pages to this fragment's lifecycle instead of the
        // activity's.
        pagerAdapter = MyPagerAdapter(childFragmentManager)
        mContactVp.adapter = pagerAdapter
        mHeadContactstl.setViewPager(mContactVp)
        mContactVp.currentItem = 0
        //为mContactVp添加切换界面的监听器
        (mContactVp as ViewPager)
                .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {

                    }

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                        //当前页面，及 位置偏移的百分比，和 在屏幕上偏移的像素位置

                    }

                    override fun onPageSelected(position: Int) {

                    }

                })

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private inner class MyPagerAdapter constructor(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        /**
         * The !! holds because onViewCreated fills the list before the adapter is set on the
         * pager.
         */
        override fun getItem(position: Int): Fragment = fragments[position]!!

        override fun getCount(): Int = fragments.size

        override fun getItemPosition(obj: Any): Int = super.getItemPosition(obj)

        override fun getPageTitle(position: Int): CharSequence? = titles[position]

    }


}
