package com.vellevex.user.ui.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.vellevex.base.ui.fragment.BaseFragment
import com.vellevex.base.utils.TimeUtils
import com.vellevex.user.R
import com.vellevex.user.ui.fragment.MyInfoFragmentItem.MyInfoCertificateFragmentItem
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener

class MyInfoCertificateFragment : BaseFragment() {

    // Span before and after the current time that the date picker allows, in milliseconds
    private val dateRangeMillis: Long = 0L

    /**
     * Both hooks default to no-ops, so a caller overrides only the one it needs.
     */
    abstract  class  DatePickerCallBack{
        open fun onViewPicked(v: View, result: String) {
        }
        open fun onTextPicked(v: EditText, result: String) {
        }
    }

    /**
     * Reports the whole current text on every edit, keystroke by keystroke, not just finished
     * values.
     */
    fun addTextChangedListener(callBack: DatePickerCallBack?, text: EditText) {
        text.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                callBack?.onTextPicked(text, text.text.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }


        })
    }

    /**
     * The view must contain an R.id.tv_value child holding a "yyyy-MM-dd" date. It is read on
     * every click, so the picker reopens at whatever value is shown then.
     */
    fun addOnClickListenerTo(view: View, callBack: DatePickerCallBack?) {
        view.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                val dateString = view.findViewById<TextView>(R.id.tv_value).text.toString()
                val date = MyInfoCertificateFragmentItem.parseDate(dateString, "yyyy-MM-dd")

                // Type.YEAR_MONTH_DAY limits the picker to a date.
                val timePickerDialog = TimePickerDialog.Builder()
                    .setCancelStringId("取消")
                    .setSureStringId("确定")
                    .setYearText("年")
                    .setMonthText("月")
                    .setDayText("日")
                    .setHourText("时")
                    .setMinuteText("分")
                    .setCyclic(true)
                    .setMinMillseconds(System.currentTimeMillis() - dateRangeMillis)
                    .setMaxMillseconds(System.currentTimeMillis() + dateRangeMillis)
                    .setCurrentMillseconds(date.time)//设置时间选择器默认打开时间
                    .setThemeColor(resources.getColor(R.color.common_red))
                    .setType(Type.YEAR_MONTH_DAY)
                    .setTitleStringId("")
                    .setWheelItemTextNormalColor(resources.getColor(R.color.timetimepicker_default_text_color))
                    .setWheelItemTextSelectorColor(resources.getColor(R.color.common_red))
                    .setWheelItemTextSize(12)
                    .setCallBack(OnDateSetListener { _, millSeconds ->
                        val text = TimeUtils.formatMillis(millSeconds, TimeUtils.dateFormat())
                        // The picked date goes back with the outer view; this listener never
                        // writes to tv_value itself, so the caller must show the result.
                        callBack?.onViewPicked(view, text)
                    })
                    .build()
                // "YEAR_MONTH_DAY" is the dialog's tag in the activity's fragment manager.
                timePickerDialog.show(activity?.supportFragmentManager, "YEAR_MONTH_DAY")
            }
        })
    }
}
