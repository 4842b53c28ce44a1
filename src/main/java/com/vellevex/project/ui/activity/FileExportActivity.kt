/*
 * Lets the user pick a start day and an end day for an export and keeps both as millisecond
 * values. onCreate sets the layout, reads the WorkType extra, and builds the title bar and one
 * shared year-month-day picker. Both time fields open that same dialog. onClick stores in
 * pickerType which field asked, and onDateSet uses it to decide which value and label to update.
 */
package com.vellevex.project.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseActivity
import com.vellevex.base.utils.TimeUtils
import com.vellevex.project.R
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import kotlinx.android.synthetic.main.activity_file_export.*

/**
 * Description：导出
 */
class FileExportActivity : BaseActivity(), View.OnClickListener,
    OnDateSetListener {
    private var timePickerDialog: TimePickerDialog? = null
    private var startTime: Long = 0
    private var endTime: Long = 0

    // Ten 365-day years in milliseconds, 315,360,000,000. The L suffixes keep the product in Long,
    // since it is far beyond the Int range.
    private val timeRangeMillis = 10L * 365L * 24L * 3600L * 1000L
    // Empty until a time field is clicked; onDateSet updates nothing while it matches neither type
    // constant.
    private var pickerType: String = ""
    private val typeStartTime = "TYPE_START_TIME"
    private val typeEndTime = "TYPE_END_TIME"

    private var workType: String? = null

    private fun initDatePicker() {
        val builder = TimePickerDialog.Builder().apply {
            setCallBack(this@FileExportActivity)
            setCancelStringId("取消")
            setSureStringId("确定")
            setYearText("年")
            setMonthText("月")
            setDayText("日")
            setHourText("时")
            setMinuteText("分")
            setCyclic(true)
            // The bounds are read from the clock when initView runs, so the pickable window stays
            // fixed for the life of this dialog.
            setMinMillseconds(System.currentTimeMillis() - timeRangeMillis)
            setMaxMillseconds(System.currentTimeMillis() + timeRangeMillis)
            setCurrentMillseconds(System.currentTimeMillis())
            setThemeColor(resources.getColor(R.color.common_red))
            setType(Type.YEAR_MONTH_DAY)
            setTitleStringId("")
            setWheelItemTextNormalColor(resources.getColor(R.color.timetimepicker_default_text_color))
            setWheelItemTextSelectorColor(resources.getColor(R.color.common_red))
            setWheelItemTextSize(12)
        }
        timePickerDialog = builder.build()
    }

    private fun initTitleBar() {
        (findViewById<View>(R.id.mTitleTv) as TextView).text = "导出"
        val backIv = findViewById<View>(R.id.mBackIv) as ImageView
        backIv.setVisible(true)
        backIv.onClick2(this)
    }

    private fun initView() {
        initTitleBar()
        initDatePicker()
        tv_start_time.onClick2(this)
        tv_end_time.onClick2(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mBackIv -> {
                finish()
            }
            R.id.tv_start_time -> {
                pickerType = typeStartTime
                timePickerDialog?.show(supportFragmentManager, "year_month_day")
            }
            R.id.tv_end_time -> {
                pickerType = typeEndTime
                timePickerDialog?.show(supportFragmentManager, "year_month_day")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_file_export)

        workType = intent.getStringExtra("WorkType")

        initView()
    }

    override fun onDateSet(timePickerView: TimePickerDialog?, millseconds: Long) {
        val time = TimeUtils.formatTime(millseconds, TimeUtils.exportTimeFormat)
        if (pickerType == typeStartTime) {
            // The start keeps the picked value as it is, while the end is pushed to the end of its
            // day, so the range takes in the whole end day.
            startTime = millseconds
            tv_start_time.text = time
        } else if (pickerType == typeEndTime) {
            // last millisecond of the selected day
            endTime = millseconds + (1000 * 60 * 60 * 24) - 1
            tv_end_time.text = time
        }
    }
}
