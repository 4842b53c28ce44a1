/*
 * Shows the site problem list in three ViewPager tabs, each a QuestionListFragment whose
 * fragmentType argument ("all", "0" or "1") picks its list, in the same order as the tab titles.
 * onCreate sets up the title bar, an add button shown only with add permission, the back button
 * and a search link, then fills mFragments and binds the pager to its tab strip. mFragments and
 * titles share indexes, so both must change together.
 */
package com.vellevex.project.ui.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.vellevex.base.common.BaseConstant
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseActivity
import com.vellevex.project.R
import com.vellevex.project.ui.fragment.QuestionListFragment
import kotlinx.android.synthetic.main.activity_question_list_layout.*
import org.jetbrains.anko.startActivity

@Route(path = "/projectCenter/projectQuestionList")
class QuestionListActivity : BaseActivity(), View.OnClickListener {
    /**
     * The add button opens the edit screen for a result under request code 0x8711; search opens
     * ProjectQuerysActivity with workType "0".
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.mAddIv -> {
                ARouter.getInstance().build("/projectCenter/projectQuestionEdit").navigation(this, 0x8711)
            }
            R.id.mBackIv -> {
                finish()
            }
            R.id.tv_search -> {
                startActivity<ProjectQuerysActivity>("workType" to "0")
            }
        }
    }

    private var pagerAdapter: MyPagerAdapter? = null
    /**
     * Entries are nullable but getItem force-unwraps them, so each slot must hold a fragment
     * before the adapter asks for it.
     */
    private val mFragments = ArrayList<Fragment?>()
    private var allFragment : QuestionListFragment? = null
    private var pendingFragment : QuestionListFragment? = null
    private var completedFragment : QuestionListFragment? = null
    private val titles = arrayOf("全部", "整改中", "整改完成")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_question_list_layout)
        findViewById<TextView>(R.id.mTitleTv).setVisible(true)
        findViewById<TextView>(R.id.mTitleTv).text = "现场问题"
        // Without the permission the add button keeps its layout visibility and gets no click
        // listener.
        if (BaseConstant.hasAddPermission()) {
            findViewById<ImageView>(R.id.mAddIv).setVisible(true)
            findViewById<ImageView>(R.id.mAddIv).onClick2(this)
        }
        val backIv = findViewById<View>(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick2(this)
        tv_search.onClick2(this)
        mFragments.clear()
        allFragment = QuestionListFragment()
        // "all" backs the first tab, while "0" and "1" back the second and third tab titles.
        allFragment?.arguments = Bundle().apply {
            putString("fragmentType", "all")
        }
        pendingFragment = QuestionListFragment()
        pendingFragment?.arguments = Bundle().apply {
            putString("fragmentType", "0")
        }
        completedFragment = QuestionListFragment()
        completedFragment?.arguments = Bundle().apply {
            putString("fragmentType", "1")
        }
        mFragments!!.add(allFragment)
        mFragments!!.add(pendingFragment)
        mFragments!!.add(completedFragment)
        pagerAdapter = MyPagerAdapter(supportFragmentManager)
        mContactVp!!.setAdapter(pagerAdapter)
        mHeadContactstl!!.setViewPager(mContactVp)
        // With three pages, a limit of 3 keeps every fragment alive, so none is rebuilt when its
        // tab is left.
        mContactVp.offscreenPageLimit = 3
        mContactVp.currentItem = 0
    }
    private inner class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        /**
         * position runs from 0 to getCount() - 1, so titles needs at least as many entries as
         * mFragments.
         */
        override fun getItem(position: Int): Fragment {
            return mFragments[position]!!
        }

        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }
    }

}
