/*
 * Fetches the report people list for a project from the tool host as an unsubscribed Observable.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.ReportPeopleRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getReportPeopleList
import com.vellevex.project.mvp.contract.ProjectWorkQueryContract
import rx.Observable

class ProjectWorkQueryMod : ProjectWorkQueryContract.Model {

    /**
     * Same getReportPeopleList call as ProjectQueryMod.fetchReportPeople, so both screens receive
     * the same list.
     */
    override fun getReportPeople(projectId: String): Observable<List<ReportPeopleRsp>> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .getReportPeopleList(projectId)
    }

}
