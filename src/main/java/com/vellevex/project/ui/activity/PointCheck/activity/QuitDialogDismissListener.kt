/*
 * Shared click listener with a single instance; on any click it closes the current dialog through
 * AppDialogUtil.closeDialogSafe.
 */
package com.vellevex.project.ui.activity.PointCheck.activity

import android.view.View
import com.vellevex.base.utils.AppDialogUtil

//退出对话框关闭监听器，取消对话框即可，可以使用单例模式
internal class QuitDialogDismissListener private constructor() : View.OnClickListener {

    override fun onClick(v: View?) {
        AppDialogUtil.closeDialogSafe()
    }

    companion object {
        /**
         * The private constructor makes this the only instance; callers reach it through instance.
         */
        private val INSTANCE = QuitDialogDismissListener()
        val instance: QuitDialogDismissListener
            get() = INSTANCE
    }
}
