/*
 * Sets the item's status to "4" and submits it as a WorkDraftActivity.MyHandler on the activity's
 * executor.
 */
package com.vellevex.project.ui.activity

import com.chad.library.adapter.base.BaseViewHolder

internal class SubmitStatus4Action(
    private val adapter: WorkDraftActivity.WorkDraftAdapter,
    private val item: WorkDraftActivity.CommonItem?,
    private val holder: BaseViewHolder) : () -> Unit {

    override fun invoke() {
        // The status is set before MyHandler is built, so the handler sees the new value.
        item!!.status = "4"
        getExecutor(adapter.activity).execute(WorkDraftActivity.MyHandler(holder, item!!, adapter.activity.presenter));
    }

}
