/*
 * Shows, for one month, each project's headcount and system default submit count, and lets the
 * user pick the month or pull to refresh. onViewCreated builds the list, refresh and status views,
 * then loadData(true) sends currentMonth to the presenter. The presenter answers through
 * showSubmitResult, which fills the adapter or switches to the empty or failed layout.
 * currentMonth is the state shared by every path: the picker writes it, each request reads it,
 * each successful response overwrites it, and row clicks pass it on. initViews must inject and
 * attach the presenter before loadData runs.
 */
package com.vellevex.project.ui.activity.NewPerformance.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ajguan.library.EasyRefreshLayout
import com.ajguan.library.LoadModel
import com.vellevex.base.ui.fragment.BaseMvpFragment
import com.vellevex.base.utils.TimeUtils
import com.vellevex.project.R
import com.vellevex.project.tools.KPITool
import com.vellevex.project.ui.activity.NewPerformance.bean.PerformanceSystemSubmitRsp
import com.vellevex.project.ui.activity.NewPerformance.bean.ProjectPerformanceListReq
import com.vellevex.project.ui.activity.NewPerformance.injection.DaggerPerformanceSystemSubmitComponent
import com.vellevex.project.ui.activity.NewPerformance.injection.PerformanceSystemSubmitModule
import com.vellevex.project.ui.activity.NewPerformance.mvp.PerformanceSystemSubmitContract
import com.vellevex.project.ui.activity.NewPerformance.mvp.PerformanceSystemSubmitPresenter
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import kotlinx.android.synthetic.main.activity_project_performance_list.*

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

import org.jetbrains.anko.internals.AnkoInternals

class PerformanceSystemSubmitFragment : BaseMvpFragment<PerformanceSystemSubmitPresenter>(), PerformanceSystemSubmitContract.View, View.OnClickListener {

    /**
     * Ten years in milliseconds, 315,360,000,000, ignoring leap days; the 10L keeps the product in
     * Long because it exceeds Int's maximum of 2,147,483,647.
     */
    private val timeSpan: Long = 10L * 365 * 24 * 60 * 60 * 1000
    private var statusLayoutManager: StatusLayoutManager? = null
    private var adapter: PerformanceSystemSubmitAdapter? = null
    /**
     * Month in yyyy-MM form, null until a response or the picker sets it.
     */
    private var currentMonth: String? = null

    fun setMonth(month: String?) {
        currentMonth = month
    }

    fun getMonth() = currentMonth

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_time -> {
                showMonthPicker()
            }
        }
    }

    private fun showMonthPicker() {
        // The picker opens on the month currently shown.
        val c = KPITool.StrToDate(currentMonth, "yyyy-MM")
        val defaultTime = c.time


        val builder = TimePickerDialog.Builder()
        builder.setCancelStringId("取消")
        builder.setSureStringId("确定")
        builder.setYearText("年")
        builder.setMonthText("月")
        builder.setCyclic(true)
        // Bounds sit ten years either side of now, so the wheels span about twenty years.
        builder.setMinMillseconds(System.currentTimeMillis() - timeSpan)
        builder.setMaxMillseconds(System.currentTimeMillis() + timeSpan)
        builder.setCurrentMillseconds(defaultTime)
        builder.setThemeColor(resources.getColor(R.color.common_red))
        builder.setType(Type.YEAR_MONTH)
        builder.setTitleStringId("")
        builder.setWheelItemTextNormalColor(resources.getColor(R.color.timetimepicker_default_text_color))
        builder.setWheelItemTextSelectorColor(resources.getColor(R.color.common_red))
        builder.setWheelItemTextSize(12)
        // A null formatted date throws instead of silently keeping the old month; otherwise the
        // label updates and the list reloads without the loading overlay.
        builder.setCallBack(OnDateSetListener { timePickerView, millSeconds ->
            val dateFormat = TimeUtils.format(millSeconds, TimeUtils.yearMonthFormat())
            if (dateFormat == null) {
                throw NullPointerException()
            } else {
                setMonth(dateFormat)
            }
            tv_time.text = getMonth()
            loadData(false)
        })
        // Shown through childFragmentManager, so the dialog belongs to this fragment.
        builder.build().show(childFragmentManager, "YEAR_MONTH")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.activity_project_performance_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews must come first, because loadData needs statusLayoutManager to show the
        // loading overlay.
        setupViews()
        loadData(true)
    }

    /**
     * show=true covers the list with the loading layout; refresh, picker and retry pass false so
     * the current content stays visible. The flag is also handed to the presenter and comes back
     * in showSubmitResult.
     */
    fun loadData(show: Boolean) {
        if (show) {
            statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, *intArrayOf(R.id.mBgRCRL))
        }
        presenter.submitPerformance(ProjectPerformanceListReq(currentMonth), show)
    }

    override fun initViews() {
        // Injects the presenter that loadData dereferences, then attaches this view so results
        // reach showSubmitResult.
        DaggerPerformanceSystemSubmitComponent.builder()
                .activityComponent(activityComponent)
                .performanceSystemSubmitModule(PerformanceSystemSubmitModule())
                .build()
                .inject(this)
        presenter.attachView(this)
    }

    @SuppressLint("SetTextI18n")
    override fun showSubmitResult(rsp: PerformanceSystemSubmitRsp?, show: Boolean) {
        if (rsp != null) {
            mEasylayout.refreshComplete()
            currentMonth = rsp.data?.checkMonth
            tv_time.text = currentMonth
            setListData(rsp.data?.projectDefaultList)
        } else {
            mEasylayout.refreshComplete()
            // A failed silent reload keeps the current list instead of replacing it with the
            // failed layout.
            if (show) {
                statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, *intArrayOf(R.id.mBgRCRL))
            }
        }
    }

    private fun initRefreshLayout() {
        // Load-more is disabled; pulling down reloads the same month.
        mEasylayout.setLoadMoreModel(LoadModel.NONE)
        mEasylayout.addEasyEvent(object : EasyRefreshLayout.EasyEvent {
            override fun onLoadMore() {}
            override fun onRefreshing() {
                loadData(false)
            }
        })
    }

    fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(context)
        rc_list?.layoutManager = linearLayoutManager
        // 添加分割线
        rc_list.addItemDecoration(HorizontalDividerItemDecoration.Builder(context)
                .color(Color.parseColor("#D8D8D8")).build())

        adapter = PerformanceSystemSubmitAdapter()
        rc_list?.adapter = adapter

        adapter?.setOnItemClickListener { adapter, _, position ->
            if (adapter != null && adapter.data.size > position) {
                val item = adapter.getItem(position) as PerformanceSystemSubmitRsp.ListItem
                // Opens the project list with this row's projectId, type 3 and the shown month; a
                // null id or month is sent as an empty string.
                AnkoInternals.internalStartActivity(activity!!, ProjectPerformanceListActivity::class.java, arrayOf(
                        "projectId" to (item.projectId ?: ""),
                        "type" to 3,
                        "month" to (getMonth() ?: "")
                ))
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setListData(list: List<PerformanceSystemSubmitRsp.ListItem>?) {
        // For an empty or null list the adapter's old rows are left in place, hidden behind the
        // empty layout.
        if (list == null || list.isEmpty()) {
            statusLayoutManager?.showEmptyLayout()
        } else {
            statusLayoutManager?.showSuccessLayout()
            adapter?.setNewData(list)
            adapter?.notifyDataSetChanged()
        }
    }

    private fun setupViews() {
        // 初始化列表
        initRecyclerView()
        initRefreshLayout()
        // 去掉绩效标题
        title_bar.visibility = View.GONE
        // 隐藏提示语
        tv_tip.visibility = View.GONE
        // 点击选择月
        ll_time.setOnClickListener(this)

        // Status layouts replace mEasylayout. Taps on mBgRCRL in a custom layout, on the error
        // layout or on the empty layout all trigger a silent reload of the same month.
        statusLayoutManager = StatusLayoutManager.Builder(mEasylayout)
                .setDefaultEmptyClickViewVisible(false)
                .setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                    override fun onCustomerChildClick(view: View) {
                        if (view.id == R.id.mBgRCRL) {
                            loadData(false)
                        }
                    }

                    override fun onErrorChildClick(view: View) {
                        loadData(false)
                    }

                    override fun onEmptyChildClick(view: View) {
                        loadData(false)
                    }
                })
                .build()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
