/*
 * Sends supervisor-participant requests: each method builds a ProjectApi through RetrofitFactory
 * for HostType.toolType and returns the Observable from one ProjectApi extension call without
 * subscribing to it. The class has no fields, so the calls share no state and may be made in any
 * order.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.MetaValueRsp
import com.vellevex.project.bean.SupervisoManageReq
import com.vellevex.project.bean.SupervisoManageRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.deleteParticipant
import com.vellevex.project.data.api.findMetaByProject
import com.vellevex.project.data.api.searchParticipants
import com.vellevex.project.data.api.updateParticipant
import com.vellevex.project.mvp.contract.SupervisorManageContract
import rx.Observable

class SupervisoManageMod : SupervisorManageContract.Model {

    /**
     * The id goes to deleteParticipant, and the SimpleBeanRsp this Observable emits is that call's
     * reply.
     */
    override fun fetchSimpleBean(id: String): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.toolType).deleteParticipant(id)
    }

    /**
     * Both the id and the edited Content object are passed unchanged to updateParticipant.
     */
    override fun updateSupervisorContent(id:String, companyUserDto: SupervisoManageRsp.Content): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.toolType).updateParticipant(id,companyUserDto)
    }

    override fun fetchMetaValues(projectId: String): Observable<List<MetaValueRsp>> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.toolType).findMetaByProject(projectId)
    }

    override fun fetchSupervisorManage(companyUserDto: SupervisoManageReq): Observable<SupervisoManageRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.toolType).searchParticipants(companyUserDto)
    }
}
