/*
 * Click listener whose every click calls AppDialogUtil.closeDialogSafe, ignoring which view was
 * clicked.
 */
package com.vellevex.user.ui.activity

import android.view.View
import com.vellevex.base.utils.AppDialogUtil

internal object CloseDialogListener : View.OnClickListener {
    override fun onClick(v: View?) {
        AppDialogUtil.closeDialogSafe()
    }
}
