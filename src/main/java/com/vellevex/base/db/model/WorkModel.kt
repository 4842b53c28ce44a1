/*
 * Holds one work record as a BaseDbModel with mutable fields, where identity rests on id alone.
 * equals, isSame and hashCode each look only at id, so two records with the same id but different
 * content count as equal. The no-argument constructor fills every string with empty text, both
 * times with 0 and isEdit with false.
 */
package com.vellevex.base.db.model

import com.vellevex.base.db.BaseDbModel

class WorkModel(
        var id: String?,
        var netId: String?,
        var netImageList: String?,
        var localImageList: String?,
        var areaId: String?,
        var areaName: String?,
        var auditState: String?,
        var category: String?,
        var content: String?,
        var endTime: Long,
        var jobType: String?,
        var projectId: String?,
        var reportId: String?,
        var reportName: String?,
        var startTime: Long,
        var title: String?,
        var workType: String?,
        var categoryName: String?,
        var jobName: String?,
        var isEdit: Boolean,
        var shortName: String?,
) : BaseDbModel<WorkModel>() {

    constructor() : this("", "", "", "", "", "", "", "", "", 0, "", "", "", "", 0, "", "", "", "", false, "")

    /**
     * Needs the exact same class, so a subclass instance never equals a WorkModel; after that only
     * id is compared, through the helper below.
     */
    override fun equals(other: Any?): Boolean =
            this === other || other != null && WorkModel::class.java == other.javaClass && equals(id, (other as WorkModel).id)

    /**
     * True when both are null or o1 equals o2, so (null, null) gives true and (null, "a") gives
     * false.
     */
    fun equals(o1: Any?, o2: Any?): Boolean = o1 == o2 || o1 != null && o1.equals(o2)

    /**
     * Uses the same id rule as equals but with no class check; model must not be null.
     */
    override fun isSame(model: WorkModel?): Boolean =
            this === model || equals(id, model!!.id)

    /**
     * Hashes the id alone, where null counts as 0, so that it agrees with equals. A
     * default-built model hashes to 0.
     */
    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "WorkModel(id=$id, netId=$netId, netImageList=$netImageList, localImageList=$localImageList, areaId=$areaId, areaName=$areaName, auditState=$auditState, category=$category, content=$content, endTime=$endTime, jobType=$jobType, projectId=$projectId, reportId=$reportId, reportName=$reportName, startTime=$startTime, title=$title, workType=$workType, categoryName=$categoryName, jobName=$jobName, isEdit=$isEdit, shortName=$shortName)"
    }
}
