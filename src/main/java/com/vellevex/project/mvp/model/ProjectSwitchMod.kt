/*
 * Reads the project switch data and submits a list of project ids, both through tool-host
 * ProjectApi calls returned as Observables.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.ProjectSwitchRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.cancelCollectProjects
import com.vellevex.project.mvp.contract.ProjectSwitchContract
import rx.Observable

class ProjectSwitchMod : ProjectSwitchContract.Model {

    /**
     * Takes no arguments; the whole switch list comes from one getProjectsAndCollect call.
     */
    override fun fetchSwitchInfo(): Observable<ProjectSwitchRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .getProjectsAndCollect()
    }

    /**
     * The id list goes to cancelCollectProjects as is; an empty list is sent too, since nothing
     * here checks it.
     */
    override fun switchProjects(list: List<String>): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .cancelCollectProjects(list)
    }
}
