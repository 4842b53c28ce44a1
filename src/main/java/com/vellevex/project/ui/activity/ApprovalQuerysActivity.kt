/*
 * Collects advanced-search filters for approvals and opens ApprovalQuerysResultActivity with them
 * as intent extras. The filters are a category grid and a status grid of checkable items, an
 * applicant name and a start and end date. onCreate builds the views and asks the injected
 * presenter for approval types, which return through showApprovalTypes to fill the category grid;
 * it then fills the status grid with three fixed options. One TimePickerDialog serves both date
 * fields, and pickerType, set on click, tells onDateSet which field to update. On confirm the
 * stored millis are used only to validate the range, while the extras carry the date labels, the
 * comma-joined checked entries and entranceStatus.
 */
package com.vellevex.project.ui.activity

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseMvpActivity
import com.vellevex.base.utils.DisplayUtil
import com.vellevex.base.utils.TimeUtils
import com.vellevex.base.widgets.RxToast
import com.vellevex.base.widgets.recyclerview.SpaceItemDecoration
import com.vellevex.project.R
import com.vellevex.project.bean.ApprovalTypeRsp
import com.vellevex.project.bean.MetaValueRsp
import com.vellevex.project.injection.component.DaggerApprovalQuerysComponent
import com.vellevex.project.injection.module.ApprovalQuerysModule
import com.vellevex.project.mvp.contract.ApprovalQuerysContract
import com.vellevex.project.presenter.ApprovalQuerysPresenter
import com.vellevex.project.ui.adapter.ApprovalQuerysAdapter
import com.vellevex.project.ui.adapter.ProjectQueryAdapter
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import kotlinx.android.synthetic.main.activity_approval_querys.*
import org.jetbrains.anko.startActivity

class ApprovalQuerysActivity : BaseMvpActivity<ApprovalQuerysPresenter>(),
        ApprovalQuerysContract.View, View.OnClickListener, OnDateSetListener {
    private var timePickerDialog: TimePickerDialog? = null
    private var categoryAdapter: ApprovalQuerysAdapter? = null
    private var statusAdapter: ProjectQueryAdapter? = null
    /**
     * Epoch millis of the chosen start date, where 0 means not chosen. onDateSet sets it, reset
     * clears it, and confirm uses it only to check the date range.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0
    /**
     * Read from the launching intent with a default of 1 and passed unchanged to the result
     * screen.
     */
    private var entranceStatus = 1
    /**
     * 10 * 365 days in milliseconds. The Int product 10*365*24*60*60 is 315,360,000, and the 1000L
     * factor turns it into the Long 315,360,000,000.
     */
    private var timeRange = 10 * 365 * 24 * 60 * 60 * 1000L // 10 years

    /**
     * Holds startTimeType or endTimeType. It is written just before the shared picker is shown, so
     * onDateSet knows which field the chosen date belongs to.
     */
    private var pickerType: String = ""
    private val startTimeType: String = "TYPE_START_TIME"
    private val endTimeType: String = "TYPE_END_TIME"

    private var category: String? = ""
    private var categoryIds: String = ""
    private var statusIds: String = ""

    /**
     * The status options are fixed here rather than loaded, and the first one starts checked. On
     * confirm, each checked option adds its name field to statusIds.
     */
    private fun loadStatusOptions() {
        var statusOptions = ArrayList<MetaValueRsp>()
        statusOptions.add(MetaValueRsp("0", "0", "全部", "", true))
        statusOptions.add(MetaValueRsp("1", "1", "未办结", "", false))
        statusOptions.add(MetaValueRsp("2", "2", "已办结", "", false))
        statusAdapter?.setNewData(statusOptions)
    }

    private fun initCategoryList() {
        var layoutManager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        recycler_category.layoutManager = layoutManager
        recycler_category.addItemDecoration(SpaceItemDecoration(DisplayUtil.dpToPx(5F)))
        categoryAdapter = ApprovalQuerysAdapter()
        recycler_category.adapter = categoryAdapter
        // Index 0 acts as an exclusive 'all' entry. Tapping it unchecks every other item and then
        // toggles itself, while tapping any other item first unchecks index 0. From [all checked,
        // A, B], tapping A gives [A checked], and tapping all then gives [all checked]. Tapping
        // all again leaves nothing checked.
        categoryAdapter?.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                categoryAdapter?.let {
                    it.data?.let {
                        if (position == 0) {
                            for (i in 0 until it.size) {
                                if (i != 0)
                                    it[i].isCheck = false
                            }
                        } else {
                            it[0].isCheck = false
                        }
                        it[position].isCheck = !it[position].isCheck
                        categoryAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }

        var statusLayoutManager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        recycler_status.layoutManager = statusLayoutManager
        recycler_status.addItemDecoration(SpaceItemDecoration(DisplayUtil.dpToPx(5F)))
        statusAdapter = ProjectQueryAdapter()
        recycler_status.adapter = statusAdapter
        // Applies the same exclusive first-entry toggle as the category grid to the status
        // options.
        statusAdapter?.setOnItemClickListener { _, _, position ->
            this.statusAdapter?.apply {
                (data)?.let {
                    if (position == 0) {
                        for (i in 0 until it.size) {
                            if (i != 0) {
                                it[i].isCheck = false
                            }
                        }
                    } else {
                        it[0].isCheck = false
                    }
                    it[position].isCheck = !it[position].isCheck
                    statusAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    private fun initTimePicker() {
        var builder = TimePickerDialog.Builder()
        builder.setCallBack(this)
        builder.setCancelStringId("取消")
        builder.setSureStringId("确定")
        builder.setYearText("年")
        builder.setMonthText("月")
        builder.setDayText("日")
        builder.setHourText("时")
        builder.setMinuteText("分")
        builder.setCyclic(true)
        // The wheel bounds are fixed when setupViews builds the dialog and span timeRange on
        // either side of that moment. Only year, month and day can be picked.
        builder.setMinMillseconds(System.currentTimeMillis() - timeRange)
        builder.setMaxMillseconds(System.currentTimeMillis() + timeRange)
        builder.setCurrentMillseconds(System.currentTimeMillis())
        builder.setThemeColor(resources.getColor(R.color.common_red))
        builder.setType(Type.YEAR_MONTH_DAY)
        builder.setTitleStringId("")
        builder.setWheelItemTextNormalColor(resources.getColor(R.color.timetimepicker_default_text_color))
        builder.setWheelItemTextSelectorColor(resources.getColor(R.color.common_red))
        builder.setWheelItemTextSize(12)
        timePickerDialog = builder.build()
    }

    private fun initTitleBar() {
        val titleTv = findViewById<View>(R.id.mTitleTv) as TextView
        titleTv.text = "高级查询"
        val backIv = findViewById<View>(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick2(this)
    }

    private fun setupViews() {
        initTitleBar()
        tv_start_time.onClick2(this)
        tv_end_time.onClick2(this)
        tv_reset.onClick2(this)
        tv_confrim.onClick2(this)
        initTimePicker()
        initCategoryList()
    }

    private fun loadData() {
        mPresenter.loadApprovalTypes()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mBackIv -> {
                finish()
            }
            // Both date fields open the same dialog instance, and only pickerType tells them
            // apart.
            R.id.tv_start_time -> {
                pickerType = startTimeType
                timePickerDialog?.show(supportFragmentManager, "year_month_day")
            }
            R.id.tv_end_time -> {
                pickerType = endTimeType
                timePickerDialog?.show(supportFragmentManager, "year_month_day")
            }
            R.id.tv_area_name -> {
                ARouter.getInstance().build("/projectCenter/AreaList").withBoolean("isMultiSelect", true).navigation(this@ApprovalQuerysActivity, 5)
            }
            // Clears the filters, the checks in both grids, the applicant text and both date
            // labels. The grids keep their items, so afterwards not even the 'all' entry is
            // checked.
            R.id.tv_reset -> {
                category = ""//清空状态
                startTime = 0
                endTime = 0
                categoryIds = ""
                statusIds = ""
                categoryAdapter?.data?.forEach {
                    it.isCheck = false
                }
                categoryAdapter?.notifyDataSetChanged()
                statusAdapter?.data?.forEach {
                    it.isCheck = false
                }
                statusAdapter?.notifyDataSetChanged()
                et_apply_name.setText("")
                tv_start_time.text = ""
                tv_end_time.text = ""
            }
            R.id.tv_confrim -> {

                var legalPerson: String = et_apply_name.text.toString()
                // The dates must be either both unset, or both set with the start not after the
                // end. A start of 1000 with an end of 0 stops at the first toast, and a start of
                // 2000 with an end of 1000 stops at the third check. Equal values pass.
                if (startTime > 0 && endTime <= 0) {
                    RxToast.show("请选择结束时间")
                    return
                } else if (startTime <= 0 && endTime > 0) {
                    RxToast.show("请选择开始时间")
                    return
                } else if (startTime > 0) {
                    if (startTime > endTime) {
                        RxToast.show("开始时间不能大于结束时间")
                        return
                    }
                }
                // These locals shadow the millis fields, so the extras carry the formatted label
                // text, which is empty when unset, not the millis.
                var startTime = tv_start_time.text.toString()
                var endTime = tv_end_time.text.toString()
                // Rebuilt on each confirm. Each checked value is appended with a trailing comma,
                // and the last comma is then cut, so checked values 3 and 5 become "3,5". With
                // nothing checked the string stays empty.
                categoryIds = ""
                categoryAdapter?.data?.forEach {
                    if (it.isCheck) {
                        categoryIds += "${it.value},"
                    }
                }
                if (!TextUtils.isEmpty(categoryIds)) {
                    if (categoryIds.endsWith(",")) {
                        categoryIds = categoryIds.substring(0, categoryIds.length - 1)
                    }
                }
                statusIds = ""
                statusAdapter?.data?.forEach {
                    if (it.isCheck) {
                        statusIds += "${it.name},"
                    }
                }
                if (!TextUtils.isEmpty(statusIds)) {
                    if (statusIds.endsWith(",")) {
                        statusIds = statusIds.substring(0, statusIds.length - 1)
                    }
                }
                // The filters travel as intent extras, and the status entries go under the key
                // flowStatue as spelled here.
                startActivity<ApprovalQuerysResultActivity>("entranceStatus" to entranceStatus,
                        "category" to categoryIds,
                        "applicant" to legalPerson,
                        "startTime" to startTime,
                        "endTime" to endTime,
                        "flowStatue" to statusIds)
            }
        }
    }

    override fun onCreate(params: Bundle?) {
        super.onCreate(params)
        setContentView(R.layout.activity_approval_querys)
        entranceStatus = intent.getIntExtra("entranceStatus", 1)
        setupViews()
        loadData()
        // This runs after setupViews, because statusAdapter is only created in initCategoryList.
        // Earlier, the safe call would drop the list.
        loadStatusOptions()
    }


    /**
     * Formats the chosen millis with TimeUtils.datePattern() for the label and keeps the raw
     * millis for validation. If pickerType is still empty, the date is ignored.
     */
    override fun onDateSet(v: TimePickerDialog?, millis: Long) {
        var dateTime = TimeUtils.formatTime(millis, TimeUtils.datePattern())
        when (pickerType) {
            startTimeType -> {
                startTime = millis
                tv_start_time.text = dateTime
            }
            endTimeType -> {
                endTime = millis
                tv_end_time.text = dateTime
            }
        }
    }

    /**
     * Injects mPresenter through the Dagger component and attaches this activity as its view.
     * loadData relies on mPresenter having been injected here.
     */
    override fun initViews() {
        DaggerApprovalQuerysComponent
                .builder()
                .activityComponent(activityComponent)
                .approvalQuerysModule(ApprovalQuerysModule())
                .build()
                .inject(this)
        mPresenter.attachView(this)
    }

    /**
     * Prepends a checked 'all' entry to the returned types, so index 0 works as the exclusive
     * entry in the click handler. A null or empty list leaves the grid as it was.
     */
    override fun showApprovalTypes(t: ApprovalTypeRsp) {
        t.workFlowTypes?.apply {
            if (isNotEmpty()) {
                var list = ArrayList<ApprovalTypeRsp.WorkFlowType>()
                list.add(ApprovalTypeRsp.WorkFlowType("全部", "全部", true))
                list.addAll(this)
                categoryAdapter?.setNewData(list)
            }
        }
    }
}
