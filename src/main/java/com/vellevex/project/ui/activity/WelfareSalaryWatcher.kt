/*
 * Watches the welfare-salary box of a regular-welfare field. On each text change it stores the
 * amount, recomputes total_salary and shows it in 元/月. It then serializes the welfare back into
 * field.value and copies the total to the total-salary field if one is given.
 */
package com.vellevex.project.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

import com.vellevex.project.bean.ApprovalWidgetRsp
import com.vellevex.project.tools.ApprovalInterviewTool

/**
 * 常规福利待遇审批福利工资监听器。
 */
class WelfareSalaryWatcher(val field: ApprovalWidgetRsp.Field, val editText: EditText, val totalView: TextView, val totalSalaryField: ApprovalWidgetRsp.Field?) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        field.regularWelfare?.welfare_salary = editText.text.toString()
        //计算总计薪资
        ApprovalInterviewTool.computeTotalSalary(field.regularWelfare)
        totalView.text = field.regularWelfare!!.total_salary!! + "元/月"
        field.value = ApprovalInterviewTool.buildWelfareJson(field)
        totalSalaryField?.value = field.regularWelfare!!.total_salary
    }

}
