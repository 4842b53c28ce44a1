/*
 * Loads a project's completion inspection record as a CompletionInspectionRsp, using the
 * ProjectApi client on HostType.toolType.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.CompletionInspectionRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getCompletionInspection
import com.vellevex.project.mvp.contract.DataCabinetDetailByCompletedContract
import rx.Observable

class DataCabinetDetailByCompletedMod: DataCabinetDetailByCompletedContract.Model{
    /**
     * Returns the Observable without subscribing or mapping it, so threading, errors and an empty
     * reply are all left to whoever subscribes.
     */
    override fun loadCompletedDetail(projectId: String): Observable<CompletionInspectionRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType).getCompletionInspection(projectId)
    }
}
