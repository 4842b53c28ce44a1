/*
 * Mirrors an edit box into an approval field. Each text change copies the box's whole current text
 * into field.value, so the field holds the latest input, including an empty string.
 */
package com.vellevex.project.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import com.vellevex.project.bean.ApprovalWidgetRsp

/**
 * 输入框监听器，将输入内容写入字段值。
 */
class FieldValueWatcher(private val field: ApprovalWidgetRsp.Field, private val editText: EditText) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        field.value = editText.text.toString()
    }
}
