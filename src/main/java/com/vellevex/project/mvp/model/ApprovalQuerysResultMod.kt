/*
 * Runs the filtered approval searches behind the query result screen. Three methods take a
 * MyApprovalListQuerysReq, and one takes the plain MyApprovalListReq used by the list tabs. Each
 * maps to a different imported ProjectApi function on HostType.toolType, and all return
 * MyApprovalListRsp, so one adapter can show any of them.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.MyApprovalListQuerysReq
import com.vellevex.project.bean.MyApprovalListReq
import com.vellevex.project.bean.MyApprovalListRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.listAllApprovals
import com.vellevex.project.data.api.listAllWorkflows
import com.vellevex.project.data.api.listAllWorkflowsByUser
import com.vellevex.project.data.api.listMyApprovalsQuery
import com.vellevex.project.mvp.contract.ApprovalQuerysResultContract
import rx.Observable

class ApprovalQuerysResultMod : ApprovalQuerysResultContract.Model {
    /**
     * A copied-to query goes to listAllWorkflows, not to listAllWorkflowsByUser, which
     * getCcApprovalList uses.
     */
    override fun queryCcApprovalList(req: MyApprovalListQuerysReq): Observable<MyApprovalListRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .listAllWorkflows(req)
    }

    /**
     * Handled items are searched through listMyApprovalsQuery, which is the query form of the "my
     * approvals" list.
     */
    override fun queryHandledApprovalList(req: MyApprovalListQuerysReq): Observable<MyApprovalListRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .listMyApprovalsQuery(req)
    }

    /**
     * The general query goes to listAllApprovals with the same request type as the two methods
     * above.
     */
    override fun queryApprovalList(req: MyApprovalListQuerysReq): Observable<MyApprovalListRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .listAllApprovals(req)
    }

    /**
     * This is the only method here that takes MyApprovalListReq, so a caller holding a query
     * request must build a plain one to use it.
     */
    override fun getCcApprovalList(req: MyApprovalListReq): Observable<MyApprovalListRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .listAllWorkflowsByUser(req)
    }
}
