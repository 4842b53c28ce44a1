/*
 * Feeds the approval list tabs, with one method per tab. All three take the same
 * MyApprovalListReq, use HostType.toolType and yield MyApprovalListRsp, so a presenter can switch
 * tabs by calling a different method with the same request.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.MyApprovalListReq
import com.vellevex.project.bean.MyApprovalListRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.listMyApprovals
import com.vellevex.project.data.api.listWorkDone
import com.vellevex.project.data.api.listWorkToDo
import com.vellevex.project.mvp.contract.ApprovalListContract
import rx.Observable

class ApprovalListMod : ApprovalListContract.Model {
    override fun getMyApprovalList(req: MyApprovalListReq): Observable<MyApprovalListRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .listMyApprovals(req)
    }

    /**
     * The handled tab is served by listWorkDone.
     */
    override fun getHandledApprovalList(req: MyApprovalListReq): Observable<MyApprovalListRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .listWorkDone(req)
    }

    /**
     * This method, named for the copied-to tab, returns the result of listWorkToDo, so its rows
     * come from that endpoint.
     */
    override fun getCcApprovalList(req: MyApprovalListReq): Observable<MyApprovalListRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .listWorkToDo(req)
    }
}
