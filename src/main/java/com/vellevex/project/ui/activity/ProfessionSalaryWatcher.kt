/*
 * Tracks the professional-title salary box of a regular-welfare field. On each change it
 * recomputes and shows the total, then pushes the result into this field's value and the optional
 * total-salary field.
 */
package com.vellevex.project.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

import com.vellevex.project.bean.ApprovalWidgetRsp
import com.vellevex.project.tools.ApprovalInterviewTool

/**
 * 常规福利待遇审批职称工资监听器。
 */
class ProfessionSalaryWatcher(val field: ApprovalWidgetRsp.Field, val editText: EditText, val totalView: TextView, val totalSalaryField: ApprovalWidgetRsp.Field?) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The whole box text is stored as-is, so an empty box writes an empty string.
        field.regularWelfare?.profission_salary = editText.text.toString()
        //计算总计薪资
        ApprovalInterviewTool.computeTotalSalary(field.regularWelfare)
        totalView.text = field.regularWelfare!!.total_salary!! + "元/月"
        field.value = ApprovalInterviewTool.buildWelfareJson(field)
        // When totalSalaryField is null this copy is skipped.
        totalSalaryField?.value = field.regularWelfare!!.total_salary
    }

}
