/*
 * Fragment that edits one staffing-request row, a DetailItem read from its arguments under the key
 * "item". onViewCreated binds the item's fields into the layout, and text watchers and the date
 * picker then write every edit back into that same detailItem object. Delete and post-name clicks
 * are passed to the FragmentDeleteCallBack set by the host, together with the item. The host
 * should call setActivity before the time row is tapped, because the picker dialog is shown
 * through that activity's fragment manager. getValidationMessage reads the item's current values
 * to report the first required field that is empty.
 */
package com.vellevex.project.ui.activity.EmployeeApply.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.vellevex.base.ui.activity.BaseActivity
import com.vellevex.base.ui.fragment.BaseFragment
import com.vellevex.base.utils.TimeUtils
import com.vellevex.project.R
import com.vellevex.project.ui.activity.EmployeeApply.bean.EmployeeApplyDetailRsp.DetailItem
import com.vellevex.user.ui.fragment.MyInfoFragmentItem.MyInfoCertificateFragmentItem
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener

class EmployeeApplyEditFragment : BaseFragment(), View.OnClickListener {

    /**
     * Set only in bindDetailItem, to the post-name TextView; stays null until a non-null item has
     * been bound.
     */
    var postNameView: TextView? = null
    /**
     * Edits from the text fields and the date picker are written into this object, so validation
     * always sees the latest input.
     */
    var detailItem: DetailItem? = null
    private var activity: BaseActivity? = null
    private var deleteCallBack: FragmentDeleteCallBack? = null
    /**
     * One hundred years of 365 days in milliseconds, 3,153,600,000,000; the 100L keeps the
     * multiplication in Long, which Int would overflow. Leap days are ignored.
     */
    private val timeRange = 100L * 365 * 24 * 60 * 60 * 1000

    fun setActivity(activity: BaseActivity?) {
        this.activity = activity
    }

    /**
     * The index is zero-based and the label one-based, so index 0 gives "人员1".
     */
    private fun formatStaffName(index: Int): String {
        return "人员${index + 1}"
    }

    /**
     * Needs the fragment's view to exist; view!! throws if it is called before onCreateView or
     * after the view is destroyed.
     */
    fun setHeaderTitle(index: Int) {
        view!!.findViewById<TextView>(R.id.tv_header_title).text = formatStaffName(index)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_delete -> {
                // Click listeners are registered only in bindDetailItem after a null check, so
                // detailItem!! holds for clicks coming from these views.
                deleteCallBack?.onDeleteClick(this, detailItem!!)
            }
            R.id.ll_post_name -> {
                deleteCallBack?.onPostNameClick(this, detailItem!!)
            }
            // 选择时间
            R.id.ll_time -> {
                // The item's current date, parsed as yyyy-MM-dd, sets the wheel's starting
                // position.
                val initalTime = MyInfoCertificateFragmentItem.parseDate(detailItem?.time, "yyyy-MM-dd").time
                val timePickerDialog: TimePickerDialog.Builder = TimePickerDialog.Builder().apply {
                    setCancelStringId("取消")
                    setSureStringId("确定")
                    setYearText("年")
                    setMonthText("月")
                    setDayText("日")
                    setCyclic(true)
                    // The selectable range is now minus and plus 100 years, so the min and max
                    // bounds are recomputed each time the dialog opens.
                    setMinMillseconds(System.currentTimeMillis() - timeRange)
                    setMaxMillseconds(System.currentTimeMillis() + timeRange)
                    setCurrentMillseconds(initalTime)
                    setThemeColor(resources.getColor(com.vellevex.user.R.color.common_red))
                    setType(Type.YEAR_MONTH_DAY)
                    setTitleStringId("")
                    setWheelItemTextNormalColor(resources.getColor(com.vellevex.user.R.color.timetimepicker_default_text_color))
                    setWheelItemTextSelectorColor(resources.getColor(com.vellevex.user.R.color.common_red))
                    setWheelItemTextSize(12)
                    setCallBack(object : OnDateSetListener {
                        override fun onDateSet(timePickerView: TimePickerDialog, millseconds: Long) {
                            //规定日期格式
                            val date =
                                TimeUtils.formatTimestamp(millseconds, TimeUtils.DATE_FORMAT_DAY)
                            // The date goes to both the label and the item; updating only the
                            // label would leave validation reporting the time as empty.
                            view!!.findViewById<TextView>(R.id.tv_time).text = date
                            detailItem?.time = date
                        }
                    })
                }
                val dialog = timePickerDialog.build()
                dialog.show(activity?.supportFragmentManager, "YEAR_MONTH_DAY")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base class result is discarded. The layout is inflated with attachToRoot false, and
        // the container attaches the returned view.
        super.onCreateView(inflater, container, savedInstanceState)
        val layout = R.layout.fragment_employee_apply_edit
        return inflater.inflate(layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments must hold a Serializable DetailItem under "item"; if the bundle is missing
        // or the type is wrong, the !! or the cast throws.
        detailItem = arguments!!.getSerializable("item") as DetailItem
        bindDetailItem(detailItem)
    }

    fun setDeleteCallBack(deleteCallBack: FragmentDeleteCallBack?) {
        this.deleteCallBack = deleteCallBack
    }

    fun getValidationMessage(): String? {
        // The checks run in this order, and only the first empty field is reported.
        var message = if (TextUtils.isEmpty(detailItem?.specialty)) {
            "计划专业"
        } else if (TextUtils.isEmpty(detailItem?.postName)) {
            "增员职位"
        } else if (detailItem?.number == null) {
            "增员人数"
        } else if (TextUtils.isEmpty(detailItem?.time)) {
            "计划进场时间"
        } else {
            null
        }
        if (message != null) {
            // For example, with index 2 and an empty postName the result is "人员3: 增员职位不能为空！".
            message = "${formatStaffName(detailItem?.index ?: 0)}: ${message}不能为空！"
        }
        return message
    }

    private fun bindDetailItem(detailItem: DetailItem?) {
        if (detailItem != null) {
            postNameView = view!!.findViewById(R.id.tv_post_name)
            setHeaderTitle(detailItem.index ?: 0)
            view!!.findViewById<EditText>(R.id.tv_major).setText(detailItem.specialty ?: "")
            view!!.findViewById<TextView>(R.id.tv_post_name).text = detailItem.postName ?: ""
            // number is nullable, so this check also skips null and leaves the count field blank.
            if(detailItem.number is Int) {
                view!!.findViewById<EditText>(R.id.tv_count).setText(detailItem.number.toString())
            }
            view!!.findViewById<TextView>(R.id.tv_time).text = detailItem.time
            addTextChangeCallback(view!!.findViewById<EditText>(R.id.tv_major), object : DatePickerCallBack {
                override fun onTextValueChanged(editText: EditText?, value: String?) {
                    // Cleared text is stored as "", and TextUtils.isEmpty treats that the same as
                    // null during validation.
                    if (!TextUtils.isEmpty(editText?.text.toString())) {
                        this@EmployeeApplyEditFragment.detailItem?.specialty = editText?.text.toString()
                    } else {
                        this@EmployeeApplyEditFragment.detailItem?.specialty = ""
                    }
                }
            })
            addTextChangeCallback(view!!.findViewById<EditText>(R.id.tv_count), object : DatePickerCallBack {
                override fun onTextValueChanged(editText: EditText?, value: String?) {
                    if (!TextUtils.isEmpty(editText?.text.toString())) {
                        // Text that is not a valid Int, such as a value too large for Int, becomes
                        // null, and validation then reports the count as missing.
                        this@EmployeeApplyEditFragment.detailItem?.number = editText?.text.toString().toIntOrNull()
                    } else {
                        this@EmployeeApplyEditFragment.detailItem?.number = null
                    }
                }
            })
            view!!.findViewById<LinearLayout>(R.id.ll_post_name).setOnClickListener(this)
            view!!.findViewById<LinearLayout>(R.id.ll_time).setOnClickListener(this)
            view!!.findViewById<TextView>(R.id.tv_delete).setOnClickListener(this)
        }
    }

    /**
     * Adapts TextWatcher to the callback. On every text change it passes the EditText's whole
     * current text and ignores the change offsets.
     */
    fun addTextChangeCallback(editText: EditText?, textChangeCallBack: DatePickerCallBack?) {
        if (editText != null) {
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    textChangeCallBack?.onTextValueChanged(editText, editText?.text.toString())
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        }
    }

    /**
     * Receives the edited EditText and its full text after each change.
     */
    interface DatePickerCallBack {
        fun onTextValueChanged(editText: EditText?, value: String?)
    }

    /**
     * Implemented by the host. Both methods receive this fragment and its item, so the host can
     * tell which row was acted on.
     */
    interface FragmentDeleteCallBack {
        fun onDeleteClick(fragment: EmployeeApplyEditFragment, detailItem: DetailItem)

        fun onPostNameClick(fragment: EmployeeApplyEditFragment, detailItem: DetailItem)
    }

}
