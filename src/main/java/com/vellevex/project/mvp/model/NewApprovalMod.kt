/*
 * Lists approval workflows by passing an ApprovalListReq to ProjectApi on the toolType host. The
 * resulting Observable is returned without mapping.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.ApprovalListReq
import com.vellevex.project.bean.ApprovalListRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.listApprovalWorkflows
import com.vellevex.project.mvp.contract.NewApprovalContract
import rx.Observable

class NewApprovalMod : NewApprovalContract.Model {
    /**
     * Whatever filters ApprovalListReq carries are sent as given, and this method adds none.
     */
    override fun getApprovalList(req: ApprovalListReq): Observable<ApprovalListRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
                .listApprovalWorkflows(req)
    }
}
