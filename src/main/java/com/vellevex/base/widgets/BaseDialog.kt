/*
 * Holds the settings of a common dialog as plain fields, which the nested Builder fills in through
 * chained setters before build hands the dialog back. The Builder makes one BaseDialog in its init
 * block and every setter writes straight into it, so build and create return that same instance
 * each time, and setter calls made after build still change the dialog already handed out. The
 * confirm-style names such as setMessage, setCancelText and setSureListener only forward to the
 * content and button setters, so the two naming styles overwrite the same fields.
 */
package com.vellevex.base.widgets

import android.content.DialogInterface
import android.view.View
import com.vellevex.base.R

/**
 * 通用弹窗
 */
class BaseDialog {
    /**
     * Empty unless setTitle gives it; AppDialogUtil shows it as the third button's label.
     */
    var title: String = ""
    var content: String = ""
    var btn1Str: String = ""
    var btn2Str: String = ""
    var btn1Listener: View.OnClickListener? = null
    var btn2Listener: View.OnClickListener? = null
    /**
     * A val fixed at null; no Builder method sets it.
     */
    val btn3Listener: View.OnClickListener? = null
    /**
     * Stays true unless setCancelable changes it.
     */
    var cancelable: Boolean = true
    var dismissListener: DialogInterface.OnDismissListener? = null
    /**
     * Always the progress dialog layout; the Builder offers no way to change it.
     */
    val layoutId: Int = R.layout.view_common_progress_dialog
    var url = ""

    class Builder {
        /**
         * The single instance that every setter changes and that build returns, made once per
         * Builder.
         */
        private val dialog: BaseDialog

        init {
            dialog = BaseDialog()
        }

        /**设置链接*/
        fun setUrl(url: String): BaseDialog.Builder {
            dialog.url = url
            return this
        }

        /**设置行文内容*/
        fun setContent(txt: String): BaseDialog.Builder {
            dialog.content = txt
            return this
        }

        /**设置能否消失*/
        fun setCancelable(cancelable: Boolean): BaseDialog.Builder {
            dialog.cancelable = cancelable
            return this
        }

        /**设置左边按钮点击事件*/
        fun setBtn1Listener(listener: View.OnClickListener): BaseDialog.Builder {
            dialog.btn1Listener = listener
            return this
        }

        /**设置右边按钮点击事件*/
        fun setBtn2Listener(listener: View.OnClickListener): BaseDialog.Builder {
            dialog.btn2Listener = listener
            return this
        }

        /**左边按钮文本*/
        fun setBtn1Str(btn1Str: String): BaseDialog.Builder {
            dialog.btn1Str = btn1Str
            return this
        }

        /**右边按钮文本*/
        fun setBtn2Str(btn2Str: String): BaseDialog.Builder {
            dialog.btn2Str = btn2Str
            return this
        }

        /**
         * The confirm-dialog names: the message is the content, cancel the left button and sure
         * the right one.
         */
        fun setTitle(title: String): BaseDialog.Builder {
            dialog.title = title
            return this
        }

        /**
         * Each alias returns whatever the forwarded setter returns, the same Builder, so chains
         * can mix both naming styles.
         */
        fun setMessage(txt: String) = setContent(txt)

        fun setCancelText(text: String) = setBtn1Str(text)

        fun setCancelListener(listener: View.OnClickListener) = setBtn1Listener(listener)

        fun setSureText(text: String) = setBtn2Str(text)

        fun setSureListener(listener: View.OnClickListener) = setBtn2Listener(listener)

        fun setDismissListener(dismissListener: DialogInterface.OnDismissListener): BaseDialog.Builder {
            dialog.dismissListener = dismissListener
            return this
        }

        fun build(): BaseDialog {
            return dialog
        }

        /**
         * Same as build: returns the shared instance, not a copy.
         */
        fun create() = build()
    }
}
