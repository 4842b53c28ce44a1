/*
 * Keeps an approval form's salary in sync while the important-project salary input is edited. On
 * each text change it stores the text in field.regularWelfare, recomputes the total through
 * ApprovalInterviewTool, shows it per month, rebuilds field.value as welfare JSON and copies the
 * total into salaryField when one is given.
 */
package com.vellevex.project.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

import com.vellevex.project.bean.ApprovalWidgetRsp
import com.vellevex.project.tools.ApprovalInterviewTool

/**
 * 重点项目拥有的薪资
 */
internal class ImportantProjectSalaryWatcher(
        private val field: ApprovalWidgetRsp.Field,
        private val editText: EditText,
        private val salaryView: TextView,
        private val salaryField: ApprovalWidgetRsp.Field?
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Reads the EditText itself rather than s; a null regularWelfare skips this store.
        field.regularWelfare?.important_project_salary = editText.text.toString()
        ApprovalInterviewTool.computeTotalSalary(field.regularWelfare)
        // The !! assumes regularWelfare exists and computeTotalSalary has set total_salary.
        salaryView.text = "${field.regularWelfare!!.total_salary!!}元/月"
        // 薪资
        field.value = ApprovalInterviewTool.buildWelfareJson(field)

        // 薪资字段
        salaryField?.value = field.regularWelfare!!.total_salary
    }

    override fun afterTextChanged(s: Editable?) {

    }
}
