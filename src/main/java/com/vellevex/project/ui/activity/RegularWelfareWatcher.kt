/*
 * Stores the typed post level in the field's regularWelfare and rebuilds the field value with
 * buildWelfareJson. Unlike the salary watchers, it recomputes no total and updates no total view.
 */
package com.vellevex.project.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import com.vellevex.project.bean.ApprovalWidgetRsp
import com.vellevex.project.tools.ApprovalInterviewTool

/**
 * 常规福利待遇审批岗位级别监听器。
 */
class RegularWelfareWatcher(private val field: ApprovalWidgetRsp.Field, private val editText: EditText) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // If regularWelfare is null the level is dropped, but the value is still rebuilt.
        field.regularWelfare?.post_level = editText.text.toString()
        field.value = ApprovalInterviewTool.buildWelfareJson(field)
    }
}
