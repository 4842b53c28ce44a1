/*
 * Keeps an approval form's salary in sync while the part-time salary input is edited. Each change
 * stores the text in field.regularWelfare, recomputes the total with ApprovalInterviewTool,
 * displays it per month, rebuilds field.value as welfare JSON and mirrors the total into
 * salaryField if present.
 */
package com.vellevex.project.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

import com.vellevex.project.bean.ApprovalWidgetRsp
import com.vellevex.project.tools.ApprovalInterviewTool

/**
 * 兼职福利拥有的薪资
 */
internal class PartTimeSalaryWatcher(
        private val field: ApprovalWidgetRsp.Field,
        private val editText: EditText,
        private val salaryView: TextView,
        private val salaryField: ApprovalWidgetRsp.Field?
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        field.regularWelfare?.part_time_salary = editText.text.toString()

        ApprovalInterviewTool.computeTotalSalary(field.regularWelfare)
        // It throws if regularWelfare or total_salary is still null after the recompute.
        salaryView.text = "${field.regularWelfare!!.total_salary!!}元/月"
        // 薪资
        field.value = ApprovalInterviewTool.buildWelfareJson(field)
        // 薪资字段
        salaryField?.value = field.regularWelfare!!.total_salary
    }

    override fun afterTextChanged(s: Editable?) {}
}
