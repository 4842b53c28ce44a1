/*
 * Feeds the education salary typed into its edit box into the field's regularWelfare. It then
 * recomputes and displays the monthly total, and refreshes the field value and the optional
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
 * 常规福利待遇审批学历工资监听器。
 */
class EduSalaryWatcher(val field: ApprovalWidgetRsp.Field, val editText: EditText, val totalView: TextView, val totalSalaryField: ApprovalWidgetRsp.Field?) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        field.regularWelfare?.edu_salary = editText.text.toString()
        //计算总计薪资
        ApprovalInterviewTool.computeTotalSalary(field.regularWelfare)
        totalView.text = field.regularWelfare!!.total_salary!! + "元/月"
        // Built after the recompute, so the value reflects the new total; the total is then copied
        // to the separate total field when one was passed.
        field.value = ApprovalInterviewTool.buildWelfareJson(field)
        totalSalaryField?.value = field.regularWelfare!!.total_salary
    }

}
