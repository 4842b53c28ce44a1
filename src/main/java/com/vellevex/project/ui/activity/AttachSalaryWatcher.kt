/*
 * Keeps the attach-salary part of a regular-welfare field in step with its edit box. On each text
 * change it stores the text, recomputes the total through ApprovalInterviewTool and shows it per
 * month, then rewrites this field's value and the optional total-salary field.
 */
package com.vellevex.project.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

import com.vellevex.project.bean.ApprovalWidgetRsp
import com.vellevex.project.tools.ApprovalInterviewTool

/**
 * 常规福利待遇审批附加工资监听器。
 */
class AttachSalaryWatcher(val field: ApprovalWidgetRsp.Field, val editText: EditText, val totalView: TextView, val totalSalaryField: ApprovalWidgetRsp.Field?) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        field.regularWelfare?.attach_salary = editText.text.toString()
        //计算总计薪资
        ApprovalInterviewTool.computeTotalSalary(field.regularWelfare)
        // Expects regularWelfare and its computed total to be non-null; the assertions throw
        // otherwise.
        totalView.text = field.regularWelfare!!.total_salary!! + "元/月"
        field.value = ApprovalInterviewTool.buildWelfareJson(field)
        totalSalaryField?.value = field.regularWelfare!!.total_salary
    }

}
