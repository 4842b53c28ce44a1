/*
 * Lists the workflow types offered in approval queries by returning getWorkFlowTypes from a
 * ProjectApi service on HostType.toolType.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.ApprovalTypeRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getWorkFlowTypes
import com.vellevex.project.mvp.contract.ApprovalQuerysContract
import rx.Observable

class ApprovalQuerysMod : ApprovalQuerysContract.Model {
    override fun getApprovalTypes(): Observable<ApprovalTypeRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .getWorkFlowTypes()
    }
}
