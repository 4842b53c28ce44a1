/*
 * Shows an indeterminate spinner on the clicked button, then after two seconds runs
 * DeleteItemRunnable, which reads this listener's adapter, item and holder.
 */
package com.vellevex.project.ui.activity

import android.os.Handler
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.widget.buttonprogressbar.ButtonProgressBar

internal class ConvertClickListener(val adapter: WorkDraftActivity.WorkDraftAdapter, val item: WorkDraftActivity.CommonItem?, val holder: BaseViewHolder) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The cast assumes the click comes from a ButtonProgressBar.
        val progress = view as ButtonProgressBar
        progress.setLoaderType(ButtonProgressBar.Type.INDETERMINATE)
        progress.startLoader()
        Handler().postDelayed(DeleteItemRunnable(this,view), 2000)
    }

}
