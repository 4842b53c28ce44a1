/*
 * Builds its whole view in code: a white vertical LinearLayout of four TextView rows, set as the
 * content of a window that spans the screen width and sits at the bottom. The first three rows
 * call the matching OnBottomClickListener method when a listener is set and do not dismiss the
 * dialog themselves; only the last row cancels it.
 */
package com.vellevex.buildoperator.honyuplatform.widgets.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 文件操作底部弹窗: 删除, 重命名, 分享 and 取消, in that order, along the bottom of the screen.
 */
class BottomFileDialog(context: Context) : Dialog(context) {

    interface OnBottomClickListener {
        fun onFirstOption()
        fun onSecondOption()
        fun onThirdOption()
    }

    /**
     * Null until setListener is called, so taps on the first three rows before that do nothing.
     */
    private var listener: OnBottomClickListener? = null

    init {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.setBackgroundColor(Color.WHITE)
        layout.addView(option("删除") { listener?.onFirstOption() })
        layout.addView(option("重命名") { listener?.onSecondOption() })
        layout.addView(option("分享") { listener?.onThirdOption() })
        layout.addView(option("取消") { cancel() })
        setContentView(layout)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun setListener(listener: OnBottomClickListener) {
        this.listener = listener
    }

    private fun option(text: String, action: () -> Unit): TextView {
        // 14dp converted to pixels: at density 3.0 that is 42 px of padding on each side, with any
        // fraction dropped by toInt.
        val padding = (14 * context.resources.displayMetrics.density).toInt()
        val view = TextView(context)
        view.text = text
        view.textSize = 16f
        view.gravity = Gravity.CENTER
        view.setPadding(padding, padding, padding, padding)
        view.setOnClickListener { action() }
        return view
    }
}
