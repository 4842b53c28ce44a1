/*
 * Fetches a project's record entry as a ProjectRecordRsp through getProjectRecord on the
 * HostType.toolType client.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.ProjectRecordRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getProjectRecord
import com.vellevex.project.mvp.contract.DataCabinetDetailByProjectRecordContract
import rx.Observable

class DataCabinetDetailByProjectRecordMod: DataCabinetDetailByProjectRecordContract.Model {
    /**
     * ProjectRecordRsp is the same type that DataCabinetEditByProjectRecordMod sends back through
     * saveProjectRecord, so a fetched record can be edited and resubmitted.
     */
    override fun loadProjectRecord(projectId: String): Observable<ProjectRecordRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType).getProjectRecord(projectId)
    }

}
