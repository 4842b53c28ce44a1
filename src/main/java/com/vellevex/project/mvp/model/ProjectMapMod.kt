/*
 * Supplies map-screen data as rx Observables from ProjectApi calls, with no caching or state of
 * its own. Two methods target the tool host and one targets the manager host, so moving an
 * endpoint to another backend means changing the HostType argument in that method.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.base.db.model.ProjectMapIncDataRsp
import com.vellevex.base.db.model.ProjectStoreIncDataRsp
import com.vellevex.project.bean.ProjectMapReq
import com.vellevex.project.bean.ProjectServiceTypeRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.findIncrementalProjects
import com.vellevex.project.data.api.getCollectedProject
import com.vellevex.project.data.api.getProjectTypeDictionary
import com.vellevex.project.mvp.contract.ProjectMapContract
import rx.Observable

class ProjectMapMod : ProjectMapContract.Model {

    override fun fetchServiceTypes(): Observable<ProjectServiceTypeRsp> {
        // The service-type dictionary is the only request in this class routed to
        // HostType.managerType, and it takes no parameters.
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.managerType)
            .getProjectTypeDictionary()
    }

    override fun fetchStoreIncData(projectId: String): Observable<ProjectStoreIncDataRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .getCollectedProject(projectId)
    }

    /**
     * The ProjectMapReq is sent as built by the caller to findIncrementalProjects.
     */
    override fun fetchMapIncData(req: ProjectMapReq): Observable<ProjectMapIncDataRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .findIncrementalProjects(req)
    }
}
