/*
 * Builds its view in code: a single-line EditText above a right-aligned row holding 取消 then 确定,
 * under the title 重命名. 确定 passes the field's current text to onConfirm, and setInputText fills the
 * field with the cursor at its end.
 */
package com.vellevex.buildoperator.honyuplatform.widgets.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout

/**
 * 输入弹窗: one line of text with 取消 and 确定. Neither button closes the dialog by itself; the
 * listener decides.
 */
class EditDialog(context: Context) : Dialog(context) {

    interface OnChoiceClickListener {
        fun onConfirm(name: String?)
        fun onCancel()
    }

    /**
     * Null until setChoiceListener is called, so button taps before that are ignored.
     */
    private var listener: OnChoiceClickListener? = null
    private val input = EditText(context)

    init {
        // 16dp in pixels, e.g. density 2.0 gives 32 px around the content.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        input.setSingleLine()
        val cancel = Button(context)
        cancel.text = "取消"
        cancel.setOnClickListener { listener?.onCancel() }
        val confirm = Button(context)
        confirm.text = "确定"
        confirm.setOnClickListener { listener?.onConfirm(input.text.toString()) }
        val buttons = LinearLayout(context)
        buttons.gravity = Gravity.END
        buttons.addView(cancel)
        buttons.addView(confirm)
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.setPadding(padding, padding, padding, padding)
        layout.addView(input)
        layout.addView(buttons)
        setTitle("重命名")
        setContentView(layout)
    }

    fun setInputText(text: String?) {
        input.setText(text)
        // Runs after setText, so the cursor goes to the new end; setText(null) leaves an empty
        // field with the cursor at 0.
        input.setSelection(input.text.length)
    }

    fun setChoiceListener(listener: OnChoiceClickListener) {
        this.listener = listener
    }
}
