/*
 * Shows an approval screen whose tabs and pages are built only after the presenter returns the
 * user's role. onCreate shows a loading view and asks for the role. showRoleJurisdiction then
 * builds three tabs (four for managers) and a ViewPager of matching fragments, and opens the
 * second page. Tab taps move the pager; page changes update the tab, the title and a bus event.
 * The pending count is fetched once the role has loaded and again on each resume, and it appears
 * as a badge on the second tab.
 */
package com.vellevex.project.ui.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.eightbitlab.rxbus.Bus
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.vellevex.base.bean.Event
import com.vellevex.base.common.BaseConstant
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.project.R
import com.vellevex.project.bean.NeedDealTotalRsp
import com.vellevex.project.bean.RoleJuisdictionRsp
import com.vellevex.project.bean.TabEntity
import com.vellevex.project.injection.component.DaggerApprovalComponent
import com.vellevex.project.injection.module.ApprovalModule
import com.vellevex.project.mvp.contract.ApprovalContract
import com.vellevex.project.mvp.presenter.ApprovalPresenter
import com.vellevex.project.ui.fragment.ApprovalMyLaunchFragment
import com.vellevex.project.ui.fragment.CompanyHistoryFragment
import com.vellevex.project.ui.fragment.MyApprovalFragment
import com.vellevex.project.ui.fragment.NewApprovalFragment
import java.util.Stack
import kotlinx.android.synthetic.main.activity_approval.*
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

/**
 * 项目审批
 */
class ApprovalActivity : BaseMvpActivity<ApprovalPresenter>(), ApprovalContract.View, View.OnClickListener {

    /**
     * Wraps ll_parent_layout and stays null until initStatusLayout runs, so every use goes through
     * ?.
     */
    private var statusLayoutManager: StatusLayoutManager? = null

    private var pagerAdapter: SectionsPagerAdapter? = null
    /**
     * onResume runs right after onCreate, usually before the role response arrives, so this flag
     * keeps the count request from going out until showRoleJurisdiction sets it.
     */
    private var roleLoaded: Boolean = false

    /**
     * Pages are kept in tab order, so a tab index and a page index always point to the same
     * section. Only initTabs fills this.
     */
    private val fragments = Stack<Fragment>()

    /**
     * Maps positions 0 to 3 to titles. Any other position leaves the title as it is. Position 3
     * exists only for managers.
     */
    private fun updateTitle(pos : Int) {
        when (pos) {
            0 -> (findViewById<View>(R.id.mTitleTv) as TextView).text = "新申请"
            1 -> (findViewById<View>(R.id.mTitleTv) as TextView).text = "我的审批"
            2 -> (findViewById<View>(R.id.mTitleTv) as TextView).text = "已提交"
            3 -> (findViewById<View>(R.id.mTitleTv) as TextView).text = "公司记录"
        }
    }


    /**
     * These three lists must stay the same length, because initTabs reads all of them by the index
     * of tabTitles. Managers get a fourth entry appended to each.
     */
    private val tabTitles = arrayListOf("新申请", "我的审批", "已提交")
    private val tabIconsUnselected = arrayListOf(R.drawable.ic_new_apply_unselect,
            R.drawable.ic_my_approval_unselect, R.drawable.ic_submitted_unselect)
    private val tabIconsSelected = arrayListOf(R.drawable.ic_new_apply_select,
            R.drawable.ic_my_approval_select, R.drawable.ic_submitted_select)
    private val tabEntities = ArrayList<CustomTabEntity>()

    override fun onResume() {
        super.onResume()
        refreshNeedDealTotal()
    }

    // 角色权限加载完成后才请求待办数量
    private fun refreshNeedDealTotal() {
        if (roleLoaded) {
            presenter.loadPendingTotal()
        }
    }

    private fun loadApprovalData() {
        // The loading layout stays until showRoleJurisdiction switches to the success layout.
        statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)

        presenter.loadRoleJurisdiction()
    }

    private fun initTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = ""
        val backView = findViewById<View>(R.id.mBackIv) as ImageView
        backView.setVisible(true)

        backView.onClick2(this)
    }

    private fun initStatusLayout() {
        initTitleBar()

        statusLayoutManager = StatusLayoutManager.Builder(ll_parent_layout).build()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackIv -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_approval)
        // This runs first so that statusLayoutManager exists before loadApprovalData shows the
        // loading view.
        initStatusLayout()
        loadApprovalData()
    }

    /**
     * The presenter is injected and attached here, and that must happen before loadApprovalData
     * calls it.
     */
    override fun initViews() {
        DaggerApprovalComponent.builder()
                .activityComponent(activityComponent)
                .approvalModule(ApprovalModule())
                .build()
                .inject(this)
        presenter.attachView(this)

    }

    override fun showRoleJurisdiction(rsp: RoleJuisdictionRsp?) {
        roleLoaded = true
        statusLayoutManager?.showSuccessLayout()
        // A null response counts as a non-manager, which gives three tabs.
        initTabs(rsp?.isManager ?: false) // 默认不是经理

        refreshNeedDealTotal()
    }

    // 初始化tab布局
    private fun initTabs(isManager: Boolean) {

        if(isManager) {
            tabTitles.add("公司记录")
            tabIconsUnselected.add(R.drawable.ic_company_history_unselect)
            tabIconsSelected.add(R.drawable.ic_company_history_select)
        }

        tabEntities.clear()
        // For example, a manager has four titles, which gives four entities at indices 0 to 3.
        for (i in 0 until tabTitles.size) {
            tabEntities.add(TabEntity(tabTitles[i], tabIconsUnselected[i], tabIconsSelected[i]))
        }
        tab_layout.setTabData(tabEntities)
        tab_layout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                mContainer.setCurrentItem(position)
            }

            override fun onTabReselect(position: Int) {}
        })

        fragments.add(NewApprovalFragment())
        fragments.add(MyApprovalFragment())
        fragments.add(ApprovalMyLaunchFragment())
        // The company history page is added last to match the fourth title.
        if (isManager) fragments.add(CompanyHistoryFragment())

        pagerAdapter = SectionsPagerAdapter(supportFragmentManager)
        mContainer.adapter = pagerAdapter
        // The limit of 5 is more than the largest page count of 4, so every page stays alive off
        // screen.
        mContainer.offscreenPageLimit = 5


        // The adapter also acts as the page listener, so swipes update the tab strip.
        mContainer.setOnPageChangeListener(pagerAdapter)

        // The pager starts at 0, so moving to 1 fires onPageSelected. That selects the my-approval
        // tab and sets its title.
        mContainer.setCurrentItem(1)
    }

    override fun showNeedDealTotal(rsp: NeedDealTotalRsp?) {
        if (rsp != null) {
            // The count is stored in the shared BaseConstant.intTwo and broadcast as TotalCount so
            // that other subscribers see it.
            BaseConstant.intTwo = rsp.totalCount
            Bus.send(Event.TotalCount(BaseConstant.intTwo))
            if (BaseConstant.intTwo > 0) {
                // The badge goes on tab 1, the my-approval tab. A margin of -15 pulls it in
                // horizontally.
                tab_layout.showMsg(1, BaseConstant.intTwo)
                tab_layout.setMsgMargin(1, -15f, 0f)
            } else {
                tab_layout.hideMsg(1)
            }
        } else {
            // A null response hides any earlier badge.
            tab_layout.hideMsg(1)
        }
    }

    inner class SectionsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm), ViewPager.OnPageChangeListener {
        override fun getItem(position: Int): Fragment? {
            // Positions past the list return null. getCount matches the list size, so the pager
            // stays within range.
            return if(fragments.size > position) fragments[position] else null
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {
            // Keeps the highlighted tab in step when the user swipes instead of tapping.
            tab_layout.currentTab = position
            updateTitle(position)
            // Posts the position on the bus so that page fragments can react to it.
            Bus.send(Event.ApprovlList(position))
        }

        override fun onPageScrollStateChanged(state: Int) {

        }
    }
}
