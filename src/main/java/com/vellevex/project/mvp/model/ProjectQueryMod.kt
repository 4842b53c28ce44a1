/*
 * Gives the project query screen two lookups on the tool host, report people for a project and
 * meta entries for a value, each returned as an unsubscribed Observable of a list.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.MetaValueRsp
import com.vellevex.project.bean.ReportPeopleRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.findMetaByValue
import com.vellevex.project.data.api.getReportPeopleList
import com.vellevex.project.mvp.contract.ProjectQueryContract
import rx.Observable

class ProjectQueryMod : ProjectQueryContract.Model {
    /**
     * Same getReportPeopleList call as ProjectWorkQueryMod.getReportPeople.
     */
    override fun fetchReportPeople(projectId: String): Observable<List<ReportPeopleRsp>> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .getReportPeopleList(projectId)
    }

    /**
     * ProjectWorkEditMod.getMetaValues makes the same findMetaByValue call; keep both in step if
     * the call changes.
     */
    override fun fetchMetaValues(metaValue: String): Observable<List<MetaValueRsp>> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .findMetaByValue(metaValue)
    }

}
