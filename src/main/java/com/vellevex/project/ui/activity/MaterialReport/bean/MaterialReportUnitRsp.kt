package com.vellevex.project.ui.activity.MaterialReport.bean

import com.vellevex.project.bean.ApprovalChoiceBean
import java.io.Serializable

/**
 * The choice list may be null, which callers must treat as having no choices.
 */
data class MaterialReportUnitRsp(val Comment:List<ApprovalChoiceBean>?):Serializable
