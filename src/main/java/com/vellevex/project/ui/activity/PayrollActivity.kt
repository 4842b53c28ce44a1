/*
 * Shows the user's payroll screen: a header with name, yearly total, department, post and start
 * date, and an expandable list of salary entries with their detail rows. `onCreate` calls
 * `initPage`, which sets up the status layout, title bar, list and pull-to-refresh, then calls
 * `loadData`. `loadData` shows a loading view and asks the presenter for data, which comes back
 * through `showPayroll`. A non-null response fills the header and list. A null one shows a failed
 * view whose retry child calls `loadData` again. `initViews` injects the presenter through Dagger
 * and attaches this view so those callbacks reach it.
 */
package com.vellevex.project.ui.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.ajguan.library.EasyRefreshLayout
import com.ajguan.library.LoadModel
import com.alibaba.android.arouter.launcher.ARouter
import com.vellevex.base.data.net.ApiConstants
import com.vellevex.base.data.net.HostType
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.project.R
import com.vellevex.project.bean.PayrollRsp
import com.vellevex.project.injection.component.DaggerPayrollComponent
import com.vellevex.project.injection.module.PayrollModule
import com.vellevex.project.mvp.contract.PayrollContract
import com.vellevex.project.mvp.presenter.PayrollPresenter
import com.vellevex.project.ui.adapter.PayrollListAdapter

import kotlinx.android.synthetic.main.activity_payroll.*

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

/**
 * 工资福利
 */
class PayrollActivity : BaseMvpActivity<PayrollPresenter>(), PayrollContract.View, View.OnClickListener {
    /**
     * Switches `ll_payroll_root` between loading, failed and content views. It stays null until
     * `initPage` builds it, so every use goes through `?.`.
     */
    private var statusLayoutManager: StatusLayoutManager? = null
    private var adapter: PayrollListAdapter? = null
    /**
     * The back icon is routed here by `onClick2` in `initNavgationBar`. The info text sets its own
     * listener there.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackIv -> {
                finish()
            }
            R.id.mEditTv -> {
                ARouter.getInstance().build("/appcenter/web").withString("title", "说明").withString("url", "http://www.oa-portal.example/Platform/Notice/Detail?id=7cb8befe-f55b-4664-8460-acb0014cd235")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payroll)
        initPage()
    }

    override fun initViews() {
        DaggerPayrollComponent.builder().activityComponent(activityComponent).payrollModule(PayrollModule()).build().inject(this)
        presenter.attachView(this)
    }

    fun initNavgationBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "工资福利"
        val mBackIv = findViewById<View>(R.id.mBackIv) as ImageView
        if (mBackIv != null) {
            mBackIv.setVisible(true)
            mBackIv.onClick2(this)
        }
        val mEditTv = findViewById<View>(R.id.mEditTv) as TextView
        mEditTv.setVisible(true)
        mEditTv.text = "说明"
        // `setCompoundDrawables` draws with the bounds already set on the drawable, so the icon is
        // given an explicit 50×50 pixel box first.
        val drawable = resources.getDrawable(R.drawable.bangzhu88)
        drawable.setBounds(0, 0, 50, 50)
        mEditTv.setCompoundDrawables(drawable, null, null, null)
        mEditTv.compoundDrawablePadding = 10
        // Opens the web route with a title and a URL built from the host type and the wage detail
        // path.
        mEditTv.setOnClickListener {
            ARouter.getInstance().build("/appcenter/web").withString("title", "说明").withString("url", ApiConstants.getFullUrl(HostType.wwwType, ApiConstants.wageDetailPath)).navigation()
        }
    }

    fun initPage() {
        // Both retry paths reload. One is a click on the empty view. The other is a click on
        // `mBgRCRL`, which `showPayroll` registers as the clickable child of the failed layout.
        statusLayoutManager = StatusLayoutManager.Builder(ll_payroll_root)
                .setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                    override fun onEmptyChildClick(view: View) {
                        loadData()
                    }

                    override fun onCustomerChildClick(view: View) {
                        if (view.id == R.id.mBgRCRL) {
                            loadData()
                        }
                    }
                })
                .build();
        // The title bar, list and refresh layout are configured before the first `loadData`, so
        // the first response finds them ready.
        initNavgationBar()
        initRecyclerView()
        initEasyLayout()
        loadData()
    }

    fun loadData() {
        // `spin_kit` is passed as the clickable child id of the loading layout.
        statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, *intArrayOf(R.id.spin_kit))
        presenter.loadPayroll()
    }

    private fun initRecyclerView() {
        rc_list.layoutManager = LinearLayoutManager(this)
        rc_list.isNestedScrollingEnabled = false
    }

    private fun initEasyLayout() {
        // Pull-down refresh only. Load-more is turned off, which is why `onLoadMore` is empty. A
        // refresh calls `loadPayroll` directly without the loading view, so the current content
        // stays on screen.
        mPayrollEasylayout.setLoadMoreModel(LoadModel.NONE)
        mPayrollEasylayout.addEasyEvent(object : EasyRefreshLayout.EasyEvent {
            override fun onRefreshing() {
                presenter.loadPayroll()
            }

            override fun onLoadMore() {
            }
        })
    }

    override fun showPayroll(payrollData: PayrollRsp?) {
        // Runs for both outcomes, so the pull spinner stops whether the request came from a pull
        // or from `loadData`.
        mPayrollEasylayout.refreshComplete()
        if (payrollData != null) {
            statusLayoutManager?.showSuccessLayout()
            updateUserInfo(payrollData)
            showSalaryList(payrollData)
        } else {
            // A null response counts as failure. `mBgRCRL` becomes the clickable child that fires
            // `onCustomerChildClick`.
            statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, *intArrayOf(R.id.mBgRCRL))
        }
    }

    private fun updateUserInfo(payrollData : PayrollRsp) {
        // All fields are nullable. After a prefix, a missing value turns into the text "null",
        // because Kotlin string concatenation renders null that way.
        tv_name.text = payrollData.data?.userName
        tv_money.text = payrollData.data?.yearTotal
        tv_dept.text = "部门：" + payrollData.data?.orgName
        tv_job.text = "岗位：" + payrollData.data?.post
        tv_join_time.text = "入职时间：" + payrollData.data?.startTime
    }

    private fun showSalaryList(payrollData: PayrollRsp) {
        val salaryList: List<PayrollRsp.PayrollRoot.PayrollListRsp>? = payrollData.data?.toolsSalaries
        // With no salary entries, the header stays filled, the list is hidden and `tv_no_data` is
        // shown.
        if (salaryList == null || salaryList.isEmpty()) {
            rc_list.visibility = View.GONE
            tv_no_data.visibility = View.VISIBLE
            return
        }

        rc_list.visibility = View.VISIBLE
        tv_no_data.visibility = View.GONE
        val list = ArrayList<PayrollListAdapter.PayrollListItem>()
        // Each salary entry becomes one group row, and each of its details becomes a sub-item. For
        // example, an entry with 3 details gives 1 expandable row with 3 sub-items. An entry with
        // no details gives a row that cannot expand.
        for (i in salaryList) {
            val item = PayrollListAdapter.PayrollListItem()
            item.title = i.salaryName
            item.job = i.title
            item.time = i.releaseTime
            item.money = i.realHair

            val details = i.salaryDetailes
            if (details == null || details.isEmpty()) {
                item.isExpandable = false
            } else {
                item.isExpandable = true
                for (x in details) {
                    val itemDetail = PayrollListAdapter.PayrollDetailItem()
                    itemDetail.leftText = x.lable
                    itemDetail.rightText = x.value
                    // Every detail must carry `bgColor`, `color` and `type`. If any of them is
                    // null, `!!` throws here.
                    itemDetail.backgroundColor = x.bgColor!!
                    itemDetail.textColor2 = x.color!!
                    itemDetail.type = x.type!!
                    itemDetail.bold = x.bold
                    item.addSubItem(itemDetail)
                }
            }
            list.add(item)
        }

        // A new adapter is built on each response, so a refresh replaces the rows instead of
        // appending to them.
        adapter = PayrollListAdapter(list)
        rc_list.adapter = adapter
    }
}
