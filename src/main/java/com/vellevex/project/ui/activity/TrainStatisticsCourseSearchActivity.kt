/*
 * Collects an optional course name and a start and end date as a search filter, then hands them
 * back to the calling screen in a result Intent. onCreate inflates the layout and wires the
 * listeners, and every click then goes to the single onClick, which branches on the view id. The
 * three public properties hold the current filter. The name watcher and the two date pickers write
 * them, reset clears them together with their views, and confirm copies them into the extras
 * "name", "start_time" and "end_time" before finishing. Dates are stored as "yyyy-MM-dd" strings,
 * and an empty string means the value is unset.
 */
package com.vellevex.project.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.flyco.roundview.RoundTextView
import com.vellevex.base.ext.onClick2
import com.vellevex.base.ext.setVisible
import com.vellevex.base.ui.activity.BaseActivity
import com.vellevex.base.utils.TimeUtils
import com.vellevex.project.R
import com.vellevex.project.tools.KPITool
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener

class TrainStatisticsCourseSearchActivity : BaseActivity(), View.OnClickListener {

    /**
     * Half-width of the picker range: 10 × 365 days is 315,360,000,000 ms. Leap days are not
     * counted, so each side falls a few days short of ten calendar years.
     */
    private val tenYearsMillis = 10L * 365 * 24 * 3600 * 1000
    /**
     * Date pattern used for both the stored strings and the picker callbacks; it is also reused as
     * the fragment tag when either dialog is shown.
     */
    val timeFormatter: String = "yyyy-MM-dd"
    /**
     * Mirrors the name field on every text change; an empty string means no name filter.
     */
    var name: String = ""
    /**
     * Start date as pattern-formatted text, written only by the picker callback and by reset;
     * empty until a date is chosen.
     */
    var startTime: String = ""
    var endTime: String = ""

    /**
     * One handler serves the back icon, confirm, reset and both date fields; any other id falls
     * through the when and does nothing.
     */
    override fun onClick(view: View?) {
        val id = view?.id;
        when (id){
            R.id.mBackIv -> {
                finish();
            }
            // Unset filters are sent as empty strings rather than omitted, so the caller always
            // receives all three keys.
            R.id.tv_confrim -> {
                val data = Intent()
                data.putExtra("name",name)
                data.putExtra("start_time",startTime)
                data.putExtra("end_time",endTime)
                setResult(Activity.RESULT_OK,data)
                finish()
            }
            R.id.tv_reset -> {
                // Clearing the field also fires its TextWatcher, which already sets name to "";
                // the explicit assignment below keeps reset correct regardless of that.
                findViewById<EditText>(R.id.et_name).setText(null as CharSequence?)
                findViewById<TextView>(R.id.tv_start_time).setText(null as CharSequence?)
                findViewById<TextView>(R.id.tv_end_time).setText(null as CharSequence?)
                name = ""
                startTime = ""
                endTime = ""
            }
            R.id.tv_start_time -> {
                // With no start date chosen yet, the picker opens at the string
                // KPITool.formatCurrentTime returns for the pattern; otherwise it reopens at the
                // stored date. Either string is parsed back to epoch millis because the builder
                // takes millis.
                val originalTimeString = if (TextUtils.isEmpty(startTime))
                    KPITool.formatCurrentTime(timeFormatter)
                else
                    startTime
                val originalTime = KPITool.StrToDate(originalTimeString,timeFormatter).time

                val builder = TimePickerDialog.Builder()
                builder.setCancelStringId("取消")
                builder.setSureStringId("确定")
                builder.setYearText("年")
                builder.setMonthText("月")
                builder.setDayText("日")
                builder.setCyclic(true)
                // Bounds are read from the clock on each click: a click at time T allows T −
                // 315,360,000,000 ms up to T + 315,360,000,000 ms.
                builder.setMinMillseconds(System.currentTimeMillis() - tenYearsMillis)
                builder.setMaxMillseconds(System.currentTimeMillis() + tenYearsMillis)
                builder.setCurrentMillseconds(originalTime)
                builder.setThemeColor(resources.getColor(R.color.common_red))
                // Only year, month and day wheels are shown, and any time of day carried in the
                // returned millis is dropped by the formatting below.
                builder.setType(Type.YEAR_MONTH_DAY)
                builder.setTitleStringId("")
                builder.setWheelItemTextNormalColor(resources.getColor(R.color.timetimepicker_default_text_color))
                builder.setWheelItemTextSelectorColor(resources.getColor(R.color.common_red))
                builder.setWheelItemTextSize(12)

                builder.setCallBack(object: OnDateSetListener{
                    override fun onDateSet(timePickerView: TimePickerDialog, millseconds: Long) {
                        // The chosen millis are formatted with the same pattern, so the stored
                        // value has the same shape as the initial one and parses again through
                        // StrToDate on the next open.
                        val format = TimeUtils.Companion.formatTime(millseconds, timeFormatter)
                        startTime = format!!
                        findViewById<TextView>(R.id.tv_start_time)?.setText(startTime)
                    }
                })
                // Each click builds and shows a new dialog instead of reusing an earlier one.
                builder.build().show(supportFragmentManager, timeFormatter)
            }
            // Same builder setup as the start date; only the stored property and the target
            // TextView differ.
            R.id.tv_end_time -> {
                val originalTimeString = if (TextUtils.isEmpty(endTime))
                    KPITool.formatCurrentTime(timeFormatter)
                else
                    endTime
                val originalTime = KPITool.StrToDate(originalTimeString,timeFormatter).time

                val builder = TimePickerDialog.Builder()
                builder.setCancelStringId("取消")
                builder.setSureStringId("确定")
                builder.setYearText("年")
                builder.setMonthText("月")
                builder.setDayText("日")
                builder.setCyclic(true)
                builder.setMinMillseconds(System.currentTimeMillis() - tenYearsMillis)
                builder.setMaxMillseconds(System.currentTimeMillis() + tenYearsMillis)
                builder.setCurrentMillseconds(originalTime)
                builder.setThemeColor(resources.getColor(R.color.common_red))
                builder.setType(Type.YEAR_MONTH_DAY)
                builder.setTitleStringId("")
                builder.setWheelItemTextNormalColor(resources.getColor(R.color.timetimepicker_default_text_color))
                builder.setWheelItemTextSelectorColor(resources.getColor(R.color.common_red))
                builder.setWheelItemTextSize(12)

                builder.setCallBack(object: OnDateSetListener{
                    override fun onDateSet(timePickerView: TimePickerDialog, millseconds: Long) {
                        val format = TimeUtils.Companion.formatTime(millseconds, timeFormatter)
                        endTime = format!!
                        findViewById<TextView>(R.id.tv_end_time)?.setText(endTime)
                    }
                })
                builder.build().show(supportFragmentManager, timeFormatter)
            }
        }
    }

    /**
     * The layout must be set before initListeners, because every lookup there calls findViewById
     * on it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_train_statistics_course_search)
        initListeners()
    }

    /**
     * Sets the fixed title text and shows the back icon, handing this activity to onClick2 so the
     * icon's click reaches the mBackIv branch of onClick.
     */
    fun initTitle() {
        (findViewById<View>(R.id.mTitleTv) as TextView).setText("高级查询")
        (findViewById<View>(R.id.mBackIv) as ImageView).apply {
            setVisible(true)
            onClick2(this@TrainStatisticsCourseSearchActivity)
        }
    }

    fun initListeners() {
        initTitle()

        // The date fields are TextViews that open a picker on click rather than accepting typing;
        // only the name is editable.
        findViewById<RoundTextView>(R.id.tv_confrim).setOnClickListener(this)
        findViewById<RoundTextView>(R.id.tv_reset).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_start_time).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_end_time).setOnClickListener(this)
        findViewById<EditText>(R.id.et_name).addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Reads the field's whole current text rather than using s, so name always equals what
            // the EditText shows after each change.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<EditText>(R.id.et_name).text.toString().let {
                    name = it
                }
            }

        })

    }

}
