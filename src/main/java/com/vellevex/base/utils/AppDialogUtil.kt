/*
 * Shows one custom AlertDialog at a time, built from a BaseDialog description. showDialog cancels
 * any dialog still showing, then creates and shows a new one and sets a layout on it. It then
 * turns on the image, the text and up to three buttons, but only the ones whose strings are
 * non-empty. Any button without its own listener gets a default that closes the dialog through
 * closeDialogSafe. The shared dialog field is also what cancelDialog acts on.
 */
package com.vellevex.base.utils

import android.app.AlertDialog
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.vellevex.base.R
import com.vellevex.base.ext.setVisible
import com.vellevex.base.widgets.BaseDialog
import net.qiujuer.genius.kit.handler.Run
import net.qiujuer.genius.kit.handler.runable.Action

object AppDialogUtil {
    /**
     * This holds only the most recent dialog; showing a new one cancels the previous one first.
     */
    private var dialog: AlertDialog? = null

    /**
     * This only cancels a dialog that is showing. The reference is kept either way, and an
     * exception thrown by cancel is only printed.
     */
    fun cancelDialog() {
        if (dialog != null && dialog!!.isShowing) {
            try {
                dialog?.cancel()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            Log.d("App", "mNewDialog = null || mNewDialog no showing")
        }
    }

    /**
     * 展示Dialog
     */
    fun showDialog(context: Context, dialog: BaseDialog?): AlertDialog? {
        if (dialog == null) {
            return null
        }
        cancelDialog()
        AppDialogUtil.dialog = AlertDialog.Builder(context, R.style.ViewCommonDialog).create()
        // show comes before setContentView because AlertDialog installs its own content when it is
        // first shown. A layout set earlier would be replaced by that content.
        AppDialogUtil.dialog?.show()
        AppDialogUtil.dialog?.setContentView(dialog.layoutId)
        AppDialogUtil.dialog?.setCanceledOnTouchOutside(dialog.cancelable)
        AppDialogUtil.dialog?.setOnDismissListener(dialog.dismissListener)
        // The layout must contain both views. If one is missing, showDialog throws instead of
        // returning.
        val imageContent = AppDialogUtil.dialog?.findViewById<ImageView>(R.id.image_content)
                ?: throw TypeCastException("null cannot be cast to non-null type android.widget.ImageView")
        val tvContent = AppDialogUtil.dialog?.findViewById<TextView>(R.id.id_tv_content)
                ?: throw TypeCastException("null cannot be cast to non-null type android.widget.TextView")
        imageContent.setVisible(false);
        tvContent.setVisible(false);
        // The image loads only for a non-empty url. It is resized to 480x800, shows grey while
        // loading, is fetched at high priority and is never written to the disk cache.
        if (dialog.url.length > 0) {
            imageContent.setVisible(true)
            val options = RequestOptions()
                    .override(480, 800)
                    .placeholder(R.color.grey_300)

                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)

            Glide.with(context)
                    .load(dialog.url)
                    .apply(options)
                    .into(imageContent)
        }
        if (dialog.content.length > 0) {
            tvContent.setVisible(true)
            tvContent.setText(dialog.content)
        }

        val defaultListener = View.OnClickListener { view -> closeDialogSafe() }

        var btn = AppDialogUtil.dialog?.findViewById<TextView>(R.id.id_btn_ok)

        // The first button's text and visibility depend on btn1Str, but it always gets a click
        // listener, even when btn1Str is empty.
        if (dialog.btn1Str.length > 0) {
            btn?.setVisibility(View.VISIBLE)
            btn?.setText(dialog.btn1Str)
        }

        if (dialog.btn1Listener == null) {
            btn?.setOnClickListener(defaultListener)
        } else {
            btn?.setOnClickListener(dialog.btn1Listener)
        }


        // The second button and its divider line appear only for a non-empty btn2Str. With an
        // empty string they keep their layout state and get no listener.
        if (dialog.btn2Str.length > 0) {
            btn = AppDialogUtil.dialog?.findViewById(R.id.id_btn_cancel)
            btn?.setVisibility(View.VISIBLE)
            AppDialogUtil.dialog?.findViewById<View>(R.id.view_btn2_line)?.setVisibility(View.VISIBLE)
            btn?.setText(dialog.btn2Str)
            if (dialog.btn2Listener == null) {
                btn?.setOnClickListener(defaultListener)
            } else {
                btn?.setOnClickListener(dialog.btn2Listener)
            }
        }

        // The third button is driven by the title string, not by a separate button string.
        if (dialog.title.length > 0) {
            btn = AppDialogUtil.dialog?.findViewById(R.id.id_btn_ignore)
            btn?.setVisibility(View.VISIBLE)
            AppDialogUtil.dialog?.findViewById<View>(R.id.view_btn3_line)?.setVisibility(View.VISIBLE)
            btn?.setText(dialog.title)
            if (dialog.btn3Listener == null) {
                btn?.setOnClickListener(defaultListener)
            } else {
                btn?.setOnClickListener(dialog.btn3Listener)
            }
        }

        return AppDialogUtil.dialog
    }

    fun dismissDialog() = closeDialogSafe()

    /**
     * 处理关闭Dialog
     */
    fun closeDialogSafe() {
        // cancelDialog is handed to Run.onUiSync as an Action instead of being called directly.
        Run.onUiSync(Action { cancelDialog() })
    }

}
