/*
 * Singleton listener that calls AppDialogUtil.closeDialogSafe on every click, whatever view was
 * tapped.
 */
package com.vellevex.project.ui.activity

import android.view.View
import com.vellevex.base.utils.AppDialogUtil

internal object QuitDialogClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        AppDialogUtil.closeDialogSafe()
    }
}
