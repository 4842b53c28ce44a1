/*
 * Shows a work ledger as a split table, with a fixed left column of report names and totals beside
 * a horizontally scrollable block of eight count columns, and lets the user filter it by date from
 * a locked side drawer. initViews injects and attaches the presenter, and onCreate builds the
 * views and the single date picker, then requests the ledger. The presenter answers through
 * showWorkLedger, which refills both adapters together, and through showDownloadInfo, which opens
 * a file browser. Drawer edits live in selectedMonthRange and the screen times, and are copied
 * into the request fields only on confirm, so reloads and exports always use the last confirmed
 * filter.
 */
package com.vellevex.project.ui.activity

import android.os.Bundle
import android.support.v4.widget.DrawerLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.vellevex.base.common.BaseConstant
import com.vellevex.base.ext.onClick
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.TimeUtils
import com.vellevex.base.widgets.MyHorizontalScrollView
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.R
import com.vellevex.project.bean.DownloadInfoRsp
import com.vellevex.project.bean.WorkLedgerReq
import com.vellevex.project.bean.WorkLedgerRsp
import com.vellevex.project.injection.component.DaggerWorkLedgerComponent
import com.vellevex.project.injection.module.WorkLedgerModule
import com.vellevex.project.mvp.contract.WorkLedgerContract
import com.vellevex.project.mvp.presenter.WorkLedgerPresenter
import com.vellevex.project.ui.adapter.WorkLedgerTableLeftAdapter
import com.vellevex.project.ui.adapter.WorkLedgerTableRightAdapter
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import kotlinx.android.synthetic.main.activity_work_ledger.*
import org.jetbrains.anko.startActivity
import java.util.ArrayList

class WorkLedgerActivity : BaseMvpActivity<WorkLedgerPresenter>(), WorkLedgerContract.View, View.OnClickListener, OnDateSetListener {

    /**
     * Both adapters are replaced together in showWorkLedger from the same source list, so row i of
     * the left table always lines up with row i of the right table.
     */
    private var leftTableAdapter: WorkLedgerTableLeftAdapter? = null
    private var rightTableAdapter: WorkLedgerTableRightAdapter? = null

    private var timePickerDialog: TimePickerDialog? = null
    /**
     * Range code sent with every request; it is copied from selectedMonthRange only on confirm, so
     * it uses the same codes and starts at 0.
     */
    private var requestTimeType = 0

    //筛选中选中的日期 0：自定义 1:一个月 2：3个月 3：6个月 4：一年
    private var selectedMonthRange = 0

    /**
     * The title bar's edit text acts as the export button; showWorkLedger shows it for a non-null
     * response and hides it for null.
     */
    private var exportTextView:TextView? = null

    /**
     * Confirmed filter bounds as millisecond strings, empty until a confirm; confirming a month
     * range stores empty strings here, because choosing a range clears the screen times.
     */
    private var requestEndTime = ""
    private var requestStartTime = ""

    private fun setupViews() {
        initTitleBar()
        rcv_column.layoutManager = LinearLayoutManager(this)
        leftTableAdapter = WorkLedgerTableLeftAdapter()
        rcv_column.adapter = leftTableAdapter

        rcv_content.layoutManager = LinearLayoutManager(this)
        rightTableAdapter = WorkLedgerTableRightAdapter()
        rcv_content.adapter = rightTableAdapter

        //设置双向滚动效果
        rcv_column.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Forwarding only while this list is dragging or settling stops the programmatic
            // scrollBy on the other, idle list from being echoed back, which would double or loop
            // the movement.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    rcv_content.scrollBy(dx, dy)
                }
            }
        })
        rcv_content.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    rcv_column.scrollBy(dx, dy)
                }
            }
        })
//设置滚动同步
        hsv_scroll_title.setOnHorizontalScrollListener(object : MyHorizontalScrollView.OnHorizontalScrollListener {
            override fun onHorizontalScroll(view: MyHorizontalScrollView?, l: Int, t: Int, oldl: Int, oldt: Int) {
                // Mirrors the header's scroll position onto the content; scrollTo a position
                // already reached raises no new scroll event, so the two mutual listeners settle
                // after one round.
                hsv_scroll_content.scrollTo(l, t)
            }
        })
        hsv_scroll_content.setOnHorizontalScrollListener(object : MyHorizontalScrollView.OnHorizontalScrollListener {
            override fun onHorizontalScroll(view: MyHorizontalScrollView?, l: Int, t: Int, oldl: Int, oldt: Int) {
                hsv_scroll_title.scrollTo(l, t)
            }
        })

        // Swiping cannot open the drawer; it opens only through tv_screen and closes on back or
        // confirm.
        id_drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        tv_screen.onClick(this)
        tv_screen_start_time.onClick(this)
        tv_screen_end_time.onClick(this)
        tv_one_month.onClick(this)
        tv_three_month.onClick(this)
        tv_six_month.onClick(this)
        tv_twelve_month.onClick(this)
        tv_reset.onClick(this)
        tv_confrim.onClick(this)
        // Built once here, so the picker's bounds and its initial date are fixed at the moment
        // setupViews runs.
        initTimePicker()
    }

    private var screenStartTime = ""
    private var screenEndTime = ""

    // 时间选择 时间段为前后10年
    private var timeRangeMillis = 10*365*24*60*60*1000L
    /**
     * 选择一个月
     */
    private fun selectOneMonth() {
        // The reset must come first: it also zeroes selectedMonthRange, which is then set to 1 for
        // this button.
        resetDateFilter()
        tv_one_month.delegate.backgroundColor = resources.getColor(R.color.common_red)
        tv_one_month.setTextColor(resources.getColor(R.color.common_white))
        selectedMonthRange = 1
    }

    /**
     * 选择三个月
     */
    private fun selectThreeMonth() {
        resetDateFilter()
        tv_three_month.delegate.backgroundColor = resources.getColor(R.color.common_red)
        tv_three_month.setTextColor(resources.getColor(R.color.common_white))
        selectedMonthRange = 2
    }

    /**
     * 选择六个月
     */
    private fun selectSixMonth() {
        resetDateFilter()
        tv_six_month.delegate.backgroundColor = resources.getColor(R.color.common_red)
        tv_six_month.setTextColor(resources.getColor(R.color.common_white))
        selectedMonthRange = 3
    }

    /**
     * 选择十二个月
     */
    private fun selectTwelveMonth() {
        resetDateFilter()
        tv_twelve_month.delegate.backgroundColor = resources.getColor(R.color.common_red)
        tv_twelve_month.setTextColor(resources.getColor(R.color.common_white))
        selectedMonthRange = 4
    }

    /**
     * 重置日期筛选条件
     */
    private fun resetDateFilter() {
        // Puts the drawer back to custom mode with no bounds: every month button is unhighlighted,
        // the range becomes 0, and both picked times and their labels are emptied.
        resetMonthButtons()
        clearScreenTimes()
    }

    /**
     * 重置月按钮的按钮色按钮字体色
     */
    private fun resetMonthButtons() {
        tv_one_month.delegate.backgroundColor = resources.getColor(R.color.grey_100)
        tv_three_month.delegate.backgroundColor = resources.getColor(R.color.grey_100)
        tv_six_month.delegate.backgroundColor = resources.getColor(R.color.grey_100)
        tv_twelve_month.delegate.backgroundColor = resources.getColor(R.color.grey_100)

        tv_one_month.setTextColor(resources.getColor(R.color.text_dark))
        tv_three_month.setTextColor(resources.getColor(R.color.text_dark))
        tv_six_month.setTextColor(resources.getColor(R.color.text_dark))
        tv_twelve_month.setTextColor(resources.getColor(R.color.text_dark))

        // Because onDateSet calls this method too, picking any date drops a highlighted month
        // range and returns to custom mode.
        selectedMonthRange = 0
    }

    /**
     * 开始时间和结束时间置空
     */
    private fun clearScreenTimes() {
        // Only the uncommitted drawer values are cleared; the requestStartTime and requestEndTime
        // already sent stay unchanged.
        screenStartTime = ""
        screenEndTime = ""
        tv_screen_start_time.text = ""
        tv_screen_end_time.text = ""
    }

    /**
     * 标题栏
     */
    private fun initTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "工作台帐"
        val medit = findViewById<View>(R.id.mBackIv) as ImageView
        medit.setVisible(true)
        medit.onClick(this)
        // The mEditTv view serves as export; its click is routed through onClick to
        // downloadWorkLedger.
        exportTextView = findViewById<View>(R.id.mEditTv) as TextView
        exportTextView?.text = "导出"
        exportTextView?.onClick(this)
    }

    /**
     * 选择时间的控件
     */
    private fun initTimePicker() {
        val builder = TimePickerDialog.Builder()
        builder.setCallBack(this@WorkLedgerActivity)
        builder.setCancelStringId("取消")
        builder.setSureStringId("确定")
        builder.setYearText("年")
        builder.setMonthText("月")
        builder.setDayText("日")
        builder.setHourText("时")
        builder.setMinuteText("分")
        builder.setCyclic(true)
        // The bounds are ten years either side of the build time, and the wheel starts at the
        // current time.
        builder.setMinMillseconds(System.currentTimeMillis() - timeRangeMillis)
        builder.setMaxMillseconds(System.currentTimeMillis() + timeRangeMillis)
        builder.setCurrentMillseconds(System.currentTimeMillis())
        builder.setThemeColor(resources.getColor(R.color.common_red))
        builder.setType(Type.YEAR_MONTH_DAY)
        builder.setTitleStringId("")
        builder.setWheelItemTextNormalColor(resources.getColor(R.color.timetimepicker_default_text_color))
        builder.setWheelItemTextSelectorColor(resources.getColor(R.color.common_red))
        builder.setWheelItemTextSize(12)
        timePickerDialog = builder.build()
    }

    /**
     * 请求台账数据
     */
    private fun requestLedger() {
        // Built only from the confirmed request fields, never from the drawer's unconfirmed edits.
        mPresenter.loadWorkLedger(WorkLedgerReq(requestEndTime, requestTimeType, BaseConstant.textSix, requestStartTime))
    }

    /**
     * 打开筛选面板
     */
    private fun openScreenDrawer() {
        if (!id_drawerLayout.isDrawerOpen(ll_menu))
            id_drawerLayout.openDrawer(ll_menu)
    }

    /**
     * A null response hides export and leaves the tables untouched. A non-null response with a
     * null listCount updates only the two date labels, so old rows stay visible.
     */
    override fun showWorkLedger(rsp: WorkLedgerRsp?) {
        if (rsp != null) {
            exportTextView?.setVisible(true)
            // An empty value formats as epoch 0; a non-empty value must be numeric milliseconds,
            // because toLong is applied to it directly.
            tv_start_time.text = TimeUtils.formatTime(if (TextUtils.isEmpty(rsp.statisticalStartTime)) 0 else rsp.statisticalStartTime!!.toLong(), TimeUtils.dateFormat())
            tv_end_time.text = TimeUtils.formatTime(if (TextUtils.isEmpty(rsp.statisticalEndTime)) 0 else rsp.statisticalEndTime!!.toLong(), TimeUtils.dateFormat())
            if (rsp.listCount != null) {

                val tempTableLeftList = ArrayList<WorkLedgerTableLeftAdapter.LeftTableBean>()
                val tempTableRightList = ArrayList<WorkLedgerTableRightAdapter.RightTableBean>()

                rsp.listCount?.forEach {
                    // A null entry still adds a row of empty strings to both lists, which keeps
                    // the left and right tables the same length.
                    tempTableLeftList.add(WorkLedgerTableLeftAdapter.LeftTableBean(it?.reportName?: "", it?.totalCount?: ""))
                    tempTableRightList.add(WorkLedgerTableRightAdapter.RightTableBean(
                        it?.count00?: "", it?.count01?: "", it?.count02?: "", it?.count03?: "",
                        it?.count04?: "", it?.count05?: "", it?.count06?: "", it?.count07?: ""))

                }
                leftTableAdapter?.setNewData(tempTableLeftList)
                rightTableAdapter?.setNewData(tempTableRightList)
            }

        } else {
            exportTextView?.setVisible(false)
        }


    }

    /**
     * The whole response is handed over as an extra under the key "DownloadInfoRsp".
     */
    override fun showDownloadInfo(t: DownloadInfoRsp) {
        startActivity<FileBrowserActivity>("DownloadInfoRsp" to t)
    }

    override fun onBackPressed() {
        // While the drawer is open, back only closes it; the activity finishes on the next press.
        if (id_drawerLayout.isDrawerOpen(ll_menu)) {
            id_drawerLayout.closeDrawer(ll_menu)
        } else {
            finish()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mBackIv -> this@WorkLedgerActivity.finish()
            // Export sends the same fields as requestLedger, so it matches the table currently
            // shown.
            R.id.mEditTv -> mPresenter.downloadWorkLedger(WorkLedgerReq(requestEndTime, requestTimeType, BaseConstant.textSix, requestStartTime))

            R.id.tv_screen -> {
                // Opening the drawer always starts from a blank custom filter rather than showing
                // the confirmed one.
                resetDateFilter()
                openScreenDrawer()
            }

            R.id.tv_screen_start_time -> {
                // One dialog serves both ends of the range, so the end being picked is recorded
                // before it is shown.
                pickingTimeType = startTimeType
                timePickerDialog?.show(supportFragmentManager, "year_month_day")
            }

            R.id.tv_screen_end_time -> {
                pickingTimeType = endTimeType
                timePickerDialog?.show(supportFragmentManager, "year_month_day")
            }
            R.id.tv_one_month -> selectOneMonth()
            R.id.tv_three_month -> selectThreeMonth()
            R.id.tv_six_month -> selectSixMonth()
            R.id.tv_twelve_month -> selectTwelveMonth()

            R.id.tv_reset -> resetDateFilter()
            R.id.tv_confrim -> {
                // Validation runs only in custom mode. With a month range both times were cleared
                // on selection, so the request carries empty times along with range codes 1 to 4.
                if (selectedMonthRange == 0) {
                    if (TextUtils.isEmpty(screenStartTime)) {
                        RxToast.show("请选择开始时间")
                        return
                    }
                    if (TextUtils.isEmpty(screenEndTime)) {
                        RxToast.show("请选择结束时间")
                        return
                    }
                    // Both strings come only from onDateSet's Long.toString, so they parse. For
                    // example, a start of 2000 against an end of 1999 shows the toast and keeps
                    // the drawer open.
                    if (java.lang.Long.parseLong(screenStartTime) > java.lang.Long.parseLong(screenEndTime)) {
                        RxToast.show("开始时间不能大于结束时间")
                        return
                    }
                }

                requestStartTime = screenStartTime
                requestEndTime = screenEndTime
                requestTimeType = selectedMonthRange

                if (id_drawerLayout.isDrawerOpen(ll_menu))
                    // The drawer closes without animation before the request is sent.
                    id_drawerLayout.closeDrawer(ll_menu, false)
                requestLedger()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_work_ledger)
        setupViews()
        // The first load runs with empty times and range code 0, and it relies on mPresenter
        // already being injected and attached.
        requestLedger()
    }

    /**
     * Stays empty until a time field is clicked; if a date arrives while it is empty, no time is
     * stored, but the month buttons are still reset.
     */
    private var pickingTimeType = ""
    private val startTimeType = "TYPE_START_TIME"
    private val endTimeType = "TYPE_END_TIME"
    override fun onDateSet(timePickerView: TimePickerDialog?, millSeconds: Long) {
        // Picking either end switches the filter to custom mode, while the other end's earlier
        // value is kept.
        resetMonthButtons()

        val text = TimeUtils.formatTime(millSeconds, TimeUtils.dateFormat())
        when (pickingTimeType) {
            startTimeType -> {
                screenStartTime = millSeconds.toString()
                tv_screen_start_time.text = text
            }
            endTimeType -> {
                // 结束时间取当天的最后一毫秒
                screenEndTime = (millSeconds +24*60*60*1000-1).toString()
                tv_screen_end_time.text = text
            }
        }
    }

    override fun initViews() {
        // Builds the component from the base activity's activityComponent plus a new
        // WorkLedgerModule, injects mPresenter, and then attaches this view so that its callbacks
        // can reach the activity.
        DaggerWorkLedgerComponent.builder()
            .activityComponent(activityComponent)
            .workLedgerModule(WorkLedgerModule())
            .build()
            .inject(this)
        mPresenter.attachView(this)
    }
}
