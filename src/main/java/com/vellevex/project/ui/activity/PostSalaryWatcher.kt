/*
 * Handles the post-salary box of a regular-welfare field. Each text change writes the salary, asks
 * ApprovalInterviewTool to recompute total_salary and shows it with 元/月. It then updates the
 * welfare value and the optional total field.
 */
package com.vellevex.project.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

import com.vellevex.project.bean.ApprovalWidgetRsp
import com.vellevex.project.tools.ApprovalInterviewTool

/**
 * 常规福利待遇审批岗位工资监听器。
 */
class PostSalaryWatcher(val field: ApprovalWidgetRsp.Field, val editText: EditText, val totalView: TextView, val totalSalaryField: ApprovalWidgetRsp.Field?) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        field.regularWelfare?.post_salary = editText.text.toString()
        //计算总计薪资
        ApprovalInterviewTool.computeTotalSalary(field.regularWelfare)
        // Requires total_salary to be set by the recompute; a null total or null welfare makes the
        // assertion throw.
        totalView.text = field.regularWelfare!!.total_salary!! + "元/月"
        field.value = ApprovalInterviewTool.buildWelfareJson(field)
        totalSalaryField?.value = field.regularWelfare!!.total_salary
    }

}
