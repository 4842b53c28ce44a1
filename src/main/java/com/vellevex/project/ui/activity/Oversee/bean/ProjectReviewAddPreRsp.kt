/*
 * Response types for the data needed before adding a project review: organisation and project
 * details plus a list of quarter types. RootData.quarterTypes turns each quarter type into an
 * ApprovalChoiceBean, pairing its dataName with its dataValue in the original order.
 */
package com.vellevex.project.ui.activity.Oversee.bean

import com.vellevex.project.bean.ApprovalChoiceBean
import com.vellevex.project.bean.ProjectServiceTypeRsp
import java.io.Serializable

data class ProjectReviewAddPreRsp(val data: RootData?): Serializable {
    data class RootData(
        val orgObjectInfo: OrgObjectInfo?,
        val quarterTypeList: List<ProjectServiceTypeRsp.ServiceType>?,
    ): Serializable {
        fun quarterTypes(): List<ApprovalChoiceBean>? {
            val list = quarterTypeList
            // A null list and an empty list both give null rather than an empty list, so callers
            // must check for null before showing choices.
            if (list == null || list.isEmpty()) {
                return null
            }

            val resultList = ArrayList<ApprovalChoiceBean>()
            list.forEach {
                resultList.add(ApprovalChoiceBean(it.dataName, it.dataValue))
            }
            return resultList
        }
    }

    data class OrgObjectInfo (
        val projectName: String?,
        val projectTypeStr: String?,
        val orgName: String?,
        val orgId: String?,
        val projectId: String?,
        val projectType: Int?
    ): Serializable
}
