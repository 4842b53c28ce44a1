/*
 * Response whose nullable list of ApprovalChoiceBean entries is read by Gson from the JSON key
 * Comment.
 */
package com.vellevex.project.ui.activity.MaterialReport.bean

import com.google.gson.annotations.SerializedName
import com.vellevex.project.bean.ApprovalChoiceBean
import java.io.Serializable

data class MaterialReportUnitRsp(@SerializedName("Comment") val comment:List<ApprovalChoiceBean>?):Serializable
