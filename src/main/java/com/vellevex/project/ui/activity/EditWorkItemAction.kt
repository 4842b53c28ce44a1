/*
 * Opens an editor for a draft item through ARouter, choosing the route by the item's type.
 * Questions go to the question edit page and replies to the question detail page, both keyed by
 * the DBID extra. Work items are first read back from the local WorkModel table and copied into an
 * EditProjectWorkReq, which is passed as a serializable extra.
 */
package com.vellevex.project.ui.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.vellevex.base.db.model.WorkModel
import com.vellevex.base.db.model.WorkModel_Table
import com.vellevex.project.bean.EditProjectWorkReq
import com.vellevex.project.ui.activity.WorkDraftActivity.Type
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.sql.language.property.IProperty

internal class EditWorkItemAction(
    private val adapter: WorkDraftActivity.WorkDraftAdapter,
    private val item: WorkDraftActivity.CommonItem) : () -> Unit {

    override fun invoke() {
        if (item.type == Type.QUESTION){
            ARouter.getInstance().build("/projectCenter/projectQuestionEdit").withString("DBID", item.id).navigation();
        }
        if (item.type == Type.REPLY){
            ARouter.getInstance().build("/projectCenter/projectQuestionDetail").withString("DBID", item.id).navigation();
        }
        if (item.type == Type.EXTRA){
            // The empty projection selects all columns. querySingle gives null when no row has
            // this id; each field below is then null, except the two times, which become 0.
            val first = SQLite.select(*arrayOf<IProperty<*>>()).from(WorkModel::class.java).where(WorkModel_Table.id.eq(item.id)).querySingle()
            val req = EditProjectWorkReq(
                    first?.areaId,
                    first?.areaName,
                    first?.auditState,
                    first?.category,
                    first?.content,
                    first?.endTime ?: 0L,
                    first?.netId,
                    first?.netImageList,
                    first?.jobType,
                    first?.projectId,
                    first?.reportId,
                    first?.reportName,
                    first?.startTime ?: 0L,
                    first?.title,
                    first?.workType,
                    first?.categoryName,
                    first?.jobName,
                    "",
                    ""
            )
            // Starts the route with request code 2 from the activity, so the result returns there.
            // The local image list goes as a separate string extra.
            ARouter.getInstance().build("/projectCenter/projectWorkEdit").withBoolean("isEdit", first?.isEdit ?: false).withString("dbid", first?.id).withSerializable("editProjectWorkReq", req).withString("localImageList", first?.localImageList).navigation(adapter.activity, 2)
        }
    }

}
