/*
 * Loads the approval home data, a pending-work total and the current user's roles, through two
 * parameterless calls on HostType.toolType that return independent Observables.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.NeedDealTotalRsp
import com.vellevex.project.bean.RoleJuisdictionRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getPendingWorkTotal
import com.vellevex.project.data.api.getRolesByUser
import com.vellevex.project.mvp.contract.ApprovalContract
import rx.Observable

class ApprovalMod : ApprovalContract.Model{
    override fun getNeedDealTotal(): Observable<NeedDealTotalRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .getPendingWorkTotal()
    }
    /**
     * Roles come from getRolesByUser with no argument, so which user is queried is decided outside
     * this class. The response type name RoleJuisdictionRsp is used as it stands.
     */
    override fun getRoleJurisdiction(): Observable<RoleJuisdictionRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .getRolesByUser()
    }
}
