/*
 * Lists side stations for the work list screen and deletes one by id, both on the tool host,
 * returning Observables for the presenter to subscribe to.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.ProjectWorkListReq
import com.vellevex.project.bean.ProjectWorkListRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.searchSideStations
import com.vellevex.project.mvp.contract.ProjectWorkContract
import rx.Observable

class ProjectWorkMod : ProjectWorkContract.Model {

    /**
     * The ProjectWorkListReq is sent to searchSideStations exactly as the caller built it.
     */
    override fun fetchWorkList(projectProgressListReq: ProjectWorkListReq): Observable<ProjectWorkListRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .searchSideStations(projectProgressListReq)
    }

    /**
     * Only the id is sent; the delete returns a SimpleBeanRsp, not a refreshed list.
     */
    override fun deleteWork(id: String): Observable<SimpleBeanRsp>{
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .deleteSideStation(id)
    }

}
