package com.vellevex.base.widgets

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * A pop-up menu under a view, built with PopupWindowBuilder. With the background dark enabled, the
 * activity behind is dimmed to bgDarkAlpha while it shows.
 */
class CustomPopWindow private constructor(private val context: Context, private val window: PopupWindow,
                                          private val bgDarkAlpha: Float?) {

    init {
        window.setOnDismissListener { setActivityAlpha(1f) }
    }

    fun showAsDropDown(anchor: View, xOff: Int, yOff: Int) {
        bgDarkAlpha?.let { setActivityAlpha(it) }
        window.showAsDropDown(anchor, xOff, yOff)
    }

    fun dismiss() = window.dismiss()

    fun dissmiss() = dismiss()

    private fun setActivityAlpha(alpha: Float) {
        val activityWindow = (context as? Activity)?.window ?: return
        activityWindow.attributes = activityWindow.attributes.apply { this.alpha = alpha }
    }

    class PopupWindowBuilder(private val context: Context) {
        private var view: View? = null
        private var width = ViewGroup.LayoutParams.WRAP_CONTENT
        private var height = ViewGroup.LayoutParams.WRAP_CONTENT
        private var focusable = true
        private var outsideTouchable = true
        private var animationStyle = -1
        private var backgroundDark = false
        private var bgDarkAlpha = 1f

        fun setView(view: View) = apply { this.view = view }

        fun size(width: Int, height: Int) = apply {
            this.width = width
            this.height = height
        }

        fun setSize(width: Int, height: Int) = size(width, height)

        fun setFocusable(focusable: Boolean) = apply { this.focusable = focusable }

        fun enableOutsideTouchableDissmiss(enable: Boolean) = apply { outsideTouchable = enable }

        fun setAnimationStyle(style: Int) = apply { animationStyle = style }

        fun enableBackgroundDark(enable: Boolean) = apply { backgroundDark = enable }

        fun setBgDarkAlpha(alpha: Float) = apply { bgDarkAlpha = alpha }

        fun create(): CustomPopWindow {
            val window = PopupWindow(view, width, height, focusable)
            window.isOutsideTouchable = outsideTouchable
            // A background is needed for touches outside to close the window.
            window.setBackgroundDrawable(ColorDrawable(0))
            if (animationStyle != -1) window.animationStyle = animationStyle
            return CustomPopWindow(context, window, if (backgroundDark) bgDarkAlpha else null)
        }
    }
}
