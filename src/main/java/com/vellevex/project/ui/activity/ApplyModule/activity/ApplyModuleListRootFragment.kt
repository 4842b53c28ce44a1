/*
 * Hosts a ViewPager of ApplyModuleListFragment tabs, each configured through the argument keys
 * type, workType, evaluteType and orgId. initView always builds a type "2" tab. When showAll is
 * true it also builds a type "1" tab and asks the presenter for the user's evaluation authority.
 * The reply arrives in showAuth, which may rebuild the list with a third evaluation tab and set a
 * fresh adapter. The titles array and the fragments list are shared state that must stay in step,
 * because the pager takes its count from one and its titles from the other by the same position.
 */
package com.vellevex.project.ui.activity.ApplyModule.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.vellevex.base.ui.fragment.BaseMvpFragment
import com.vellevex.project.R
import com.vellevex.project.ui.activity.ApplyModule.bean.ApplyModuleAuthRsp
import com.vellevex.project.ui.activity.ApplyModule.injection.ApplyModuleAuthModule
import com.vellevex.project.ui.activity.ApplyModule.injection.DaggerApplyModuleAuthComponent
import com.vellevex.project.ui.activity.ApplyModule.mvp.ApplyModuleAuthContract
import com.vellevex.project.ui.activity.ApplyModule.mvp.ApplyModuleAuthPresenter
import kotlinx.android.synthetic.main.fragment_interview_root.*

@SuppressLint("ValidFragment")
class ApplyModuleListRootFragment(): BaseMvpFragment<ApplyModuleAuthPresenter>(), ApplyModuleAuthContract.View {
    // The system re-creates the fragment with the no-argument constructor, so both values are kept in arguments.
    constructor(showAll: Boolean, workType: String?) : this() {
        arguments = Bundle().apply { putBoolean("showAll", showAll); putString("workType", workType) }
    }
    // Both getters read arguments on every access, and the !! throws if the fragment was built
    // through the no-argument constructor without arguments being set.
    private val showAll: Boolean get() = arguments!!.getBoolean("showAll")
    private val workType: String? get() = arguments!!.getString("workType")
    // getPageTitle indexes this array by the same position used for fragments, so the two are
    // always replaced together.
    private var titles = arrayOf("公司样本库", "我的申请")
    private val fragments = ArrayList<Fragment>()
    private var pagerAdapter: MyPagerAdapter? = null

    // Tabs that don't need a value get an empty workType and orgId and an evaluteType of 0.
    private fun createListFragment(type: String, workType: String? = "", evaluteType: Int = 0, orgId: String? = ""): ApplyModuleListFragment {
        val fragment = ApplyModuleListFragment()
        val bundle = Bundle()
        bundle.putString("type", type)
        bundle.putString("workType", workType)
        bundle.putInt("evaluteType", evaluteType)
        bundle.putString("orgId", orgId)
        fragment.arguments = bundle
        return fragment
    }
    private inner class MyPagerAdapter constructor(fm: FragmentManager) :
            FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItemPosition(`object`: Any): Int {
            return super.getItemPosition(`object`)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_interview_root, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        fragments.clear()
        // With showAll there are two tabs, and the auth request may add a third. Without it there
        // is a single tab, the tab strip is hidden and no auth request is sent.
        if (showAll) {
            titles = arrayOf("公司样本库", "我的申请")
            fragments.add(createListFragment("2", workType))
            fragments.add(createListFragment("1"))
            presenter.requestAuth()
        } else {
            titles = arrayOf("公司样本库")
            fragments.add(createListFragment("2", workType))
            mHeadContactstl.visibility = View.GONE
        }
        // This throws if the fragment is no longer attached to a host.
        pagerAdapter = MyPagerAdapter(childFragmentManager)
        mContactVp.adapter = pagerAdapter
        mHeadContactstl.setViewPager(mContactVp)

        // The pager opens on the first tab, which is always the type "2" list.
        mContactVp.currentItem = 0
        mContactVp.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {

            }

        })
    }

    // Builds the Dagger component that injects presenter and attaches this view; both must happen
    // before initView calls requestAuth.
    override fun initViews() {
        DaggerApplyModuleAuthComponent.builder()
                .setActivityComponent(activityComponent)
                .setModule(ApplyModuleAuthModule())
                .build()
                .inject(this)
        presenter.attachView(this)
    }

    override fun showAuth(rsp: ApplyModuleAuthRsp?) {
        // A null response or data is treated as evaluteType 0, which adds no tab.
        addEvaluateTabs(rsp?.data?.evalType ?: 0, rsp?.data?.orgId)
    }

    private fun addEvaluateTabs(evaluteType: Int, orgId: String?) {
        // Because && binds tighter than ||, type 1 needs showAll but type 2 rebuilds regardless of
        // it. For example, showAll false with type 2 yields three tabs, and any other value keeps
        // the current tabs.
        if (showAll && evaluteType == 1 || evaluteType == 2) {
            fragments.clear()
            titles = arrayOf("公司样本库", "我的申请", "样本评定")
            fragments.add(createListFragment("2", workType))
            fragments.add(createListFragment("1"))
            // Type 1 adds a type "4" list and type 2 adds a type "3" list, each carrying the
            // evaluation type and orgId.
            when(evaluteType) {
                1 -> fragments.add(createListFragment("4", evaluteType = evaluteType, orgId = orgId))
                2 -> fragments.add(createListFragment("3", evaluteType = evaluteType, orgId = orgId))
            }
            // A new adapter and a second setViewPager call make the pager and the tab strip pick
            // up the three-entry lists.
            pagerAdapter = MyPagerAdapter(childFragmentManager)
            mContactVp.adapter = pagerAdapter
            mHeadContactstl.setViewPager(mContactVp)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
