/*
 * Shows one employee's performance for a chosen year: a header with name, department, post, entry
 * time and scores, above a two-level list of assessment periods and their rows. onCreate reads the
 * name and userId extras, then initView sets up the title bar, list and status layout and calls
 * loadData. loadData shows a loading layout and asks the presenter for the selected year. The
 * presenter answers through the view callback showPerformance, which refills the items list that
 * the adapter holds. Picking a year in the dialog stores it in year and reloads.
 */
package com.vellevex.project.ui.activity

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.vellevex.base.common.BaseApplication
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.TimeUtils
import com.vellevex.project.R
import com.vellevex.project.bean.PerformanceRsp
import com.vellevex.project.injection.component.DaggerPerformanceComponent
import com.vellevex.project.injection.module.PerformanceModule
import com.vellevex.project.mvp.contract.PerformanceContract
import com.vellevex.project.mvp.presenter.PerformancePresenter
import com.vellevex.project.tools.KPITool
import com.vellevex.project.tools.ReimbursementTool
import com.vellevex.project.ui.adapter.PerformanceListAdapter
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_performance.*

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

class PerformanceActivity : BaseMvpActivity<PerformancePresenter>(), PerformanceContract.View,
        View.OnClickListener {

    /**
     * Switches ll_performance_root between the loading, failed and success layouts. It stays null
     * until initView builds it.
     */
    private var statusLayoutManager: StatusLayoutManager? = null
    private var adapter: PerformanceListAdapter? = null
    private var employeeName: String? = ""
    private var userId: String = ""
    /**
     * Shown in the header and sent to the presenter. Opening the picker parses it back with the
     * "yyyy" pattern.
     */
    private var year: String = KPITool.getCurrentYear()
    /**
     * The adapter is built over this same list. showPerformance clears and refills it instead of
     * replacing it, so notifyDataSetChanged is enough to show new rows.
     */
    private val items = ArrayList<MultiItemEntity>()

    override fun initViews() {
        DaggerPerformanceComponent.builder()
                .activityComponent(activityComponent)
                .performanceModule(PerformanceModule())
                .build()
                .inject(this)
        // Injection must run first, because it is what sets mPresenter.
        mPresenter.attachView(this)
    }

    fun initRecyclerView() {
        adapter = PerformanceListAdapter(items)
        rc_list.layoutManager = LinearLayoutManager(BaseApplication.appContext, LinearLayoutManager.VERTICAL, false)
        rc_list.adapter = adapter
        rc_list.addItemDecoration(HorizontalDividerItemDecoration.Builder(this).color(Color.parseColor("#D8D8D8")).build())
    }

    fun initTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "${employeeName}的绩效"
        val backIv = findViewById<View>(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick2(this)
    }

    fun initView() {
        initTitleBar()
        initRecyclerView()
        tv_header_year.onClick2(this)
        // Tapping the empty layout or the failed layout's mBgRCRL child retries the load.
        statusLayoutManager = StatusLayoutManager.Builder(ll_performance_root).setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
            override fun onEmptyChildClick(view: View?) {
                loadData()
            }

            override fun onCustomerChildClick(view: View) {
                when (view.id) {
                    R.id.mBgRCRL -> {
                        loadData()
                    }
                }
            }
        }).build()
        // Makes the first request as soon as the views exist.
        loadData()
    }

    fun loadData() {
        // The loading layout stays up until showPerformance answers.
        statusLayoutManager?.showCustomLayout(R.layout.status_loading_layout, R.id.spin_kit)
        tv_header_year.text = year
        // Sends an empty userId when the intent had no "userId" extra.
        mPresenter.loadPerformance(userId, year)
    }

    /**
     * When there is no response or no data, this returns early and the header keeps its old text.
     */
    private fun bindUserInfo(rsp: PerformanceRsp?) {
        if (rsp == null || rsp.data == null) {
            return
        }
        tv_name.text = rsp.data.userName
        tv_dept.text = rsp.data.organization
        tv_job.text = rsp.data.post
        tv_entry_time.text = "${rsp.data.entryTime}入职"
        // A missing average is shown as "0" in the same bold-large style.
        if (rsp.data.avgScore != null) {
            tv_score.text = ReimbursementTool.buildBoldLargeText(rsp.data.avgScore, "分")
        } else {
            tv_score.text = ReimbursementTool.buildBoldLargeText("0", "分")
        }
        val sp = SpannableStringBuilder()
        // For maxScore "95" and minScore "60" this builds "最高分95    最低分60", with only the numbers
        // white and bold. A missing score becomes "".
        appendHighlightText("最高分", rsp.data.maxScore ?: "", sp)
        appendHighlightText("    最低分", rsp.data.minScore ?: "", sp)
        tv_max_min.text = sp
    }

    private fun appendHighlightText(prefix: String, highlightText: String, sp: SpannableStringBuilder) {
        // spans are placed relative to the text already in the builder
        val offset = sp.length
        val totalString = prefix + highlightText
        sp.append(totalString)
        val startIndex = offset + totalString.indexOf(highlightText)
        val endIndex = startIndex + highlightText.length
        sp.setSpan(ForegroundColorSpan(resources.getColor(R.color.white)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    override fun showPerformance(rsp: PerformanceRsp?) {
        // A null response shows the failed layout, whose mBgRCRL child retries.
        if (rsp == null) {
            statusLayoutManager?.showCustomLayout(R.layout.status_failed_layout, R.id.mBgRCRL)
            return
        }
        // A non-null response always shows the success layout, even when it holds no periods. In
        // that case the no-data text is shown instead of the list.
        statusLayoutManager?.showSuccessLayout()
        items.clear()
        if (rsp.data?.data == null || rsp.data.data.isEmpty()) {
            rc_list.visibility = View.GONE
            tv_no_data.visibility = View.VISIBLE
        } else {
            // Each period becomes one Level0Item. Each of its details becomes a Level1Item whose
            // status is the detail's type, or "1" when the type is missing.
            for (i in rsp.data.data.indices) {
                val weeklyPerformanceInfoBean = rsp.data.data[i]
                val item0 = PerformanceListAdapter.Level0Item()
                item0.title = weeklyPerformanceInfoBean.accessTime ?: ""
                item0.score = weeklyPerformanceInfoBean.totalScore ?: ""
                weeklyPerformanceInfoBean.details?.apply {
                    for (detailsBean in this) {
                        val item1 = PerformanceListAdapter.Level1Item()
                        item1.title = detailsBean.itemName ?: ""
                        item1.status = detailsBean.type ?: "1"
                        item1.weight = detailsBean.weight ?: ""
                        item1.score = detailsBean.score ?: ""
                        item1.assessor = detailsBean.assessor ?: ""
                        item1.job = detailsBean.assessorPost ?: ""
                        item1.remark = detailsBean.remark ?: ""
                        item0.addSubItem(item1)
                    }
                }
                // The cycle and post rows get status -2 from createLevel1Item.
                item0.addSubItem(createLevel1Item("考核周期", null, weeklyPerformanceInfoBean.type))
                item0.addSubItem(createLevel1Item("岗位", null, weeklyPerformanceInfoBean.postName))
                // A column-header row with status -1 is added only when the period has details.
                if (weeklyPerformanceInfoBean.details?.isNotEmpty() == true) {
                    val item1 = createLevel1Item("考核项", "权重", "得分")
                    item1.status = "-1"
                    item0.addSubItem(item1)
                    // order the rows by their numeric status code
                    item0.subItems.sortBy { (it as PerformanceListAdapter.Level1Item).status.toInt() }
                }
                // The remark row is added after the sort, so it always ends up last.
                if (!TextUtils.isEmpty(weeklyPerformanceInfoBean.remark)) {
                    val item1 = PerformanceListAdapter.Level1Item()
                    item1.title = "备注"
                    item1.status = "3"
                    item1.remark = weeklyPerformanceInfoBean.remark!!
                    item0.addSubItem(item1)
                }
                items.add(item0)
            }
            adapter?.notifyDataSetChanged()
            rc_list.visibility = View.VISIBLE
            tv_no_data.visibility = View.GONE
        }
        // The header is bound for both empty and filled results.
        bindUserInfo(rsp)
    }

    /**
     * Builds a plain info row with status -2, so the sort above places it before the column
     * header. Null arguments become "".
     */
    private fun createLevel1Item(title: String?, weight: String?, score: String?): PerformanceListAdapter.Level1Item {
        val item = PerformanceListAdapter.Level1Item()
        item.title = title ?: ""
        item.weight = weight ?: ""
        item.status = "-2"
        item.score = score ?: ""
        return item
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_performance)
        // May be null. It is only used in the title text.
        employeeName = intent.getStringExtra("name")
        userId = intent.getStringExtra("userId") ?: ""
        initView()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.mBackIv -> {
                finish()
            }
            R.id.tv_header_year -> {
                // The dialog opens on the year currently shown.
                val date = KPITool.StrToDate(year, "yyyy")
                val tempSelectedDate = date.time
                val timePickerDialog = TimePickerDialog.Builder().apply {
                    setCancelStringId("取消")
                    setSureStringId("确定")
                    setYearText("年")
                    setCyclic(true)
                    // The wheel allows ten 365-day spans on either side of now, and it is cyclic.
                    setMinMillseconds(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(365 * 10))
                    setMaxMillseconds(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(365 * 10))
                    setCurrentMillseconds(tempSelectedDate)
                    setThemeColor(resources.getColor(R.color.common_red))
                    setType(Type.YEAR)
                    setTitleStringId("")
                    setWheelItemTextNormalColor(resources.getColor(R.color.timetimepicker_default_text_color))
                    setWheelItemTextSelectorColor(resources.getColor(R.color.common_red))
                    setWheelItemTextSize(12)
                }.setCallBack(object : OnDateSetListener {
                    override fun onDateSet(timePickerView: TimePickerDialog?, millseconds: Long) {
                        // The picked time is formatted with TimeUtils.defaultPattern, and that
                        // text becomes year. The next time the picker opens, it parses year back
                        // with "yyyy".
                        val txtDate = TimeUtils.formatTime(millseconds, TimeUtils.defaultPattern())
                        tv_header_year.text = txtDate
                        year = txtDate!!
                        loadData()
                    }
                }).build()
                // Shown through the support fragment manager under the tag "YEAR".
                timePickerDialog.show(supportFragmentManager, "YEAR")
            }
        }
    }
}
