/*
 * Fetches the notice detail of a project through getAcceptance on HostType.toolType and returns it
 * as an AcceptanceRsp.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.AcceptanceRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getAcceptance
import com.vellevex.project.mvp.contract.DataCabinetDetailByNoticeContract
import rx.Observable

class DataCabinetDetailByNoticeMod: DataCabinetDetailByNoticeContract.Model {
    /**
     * The Observable is passed through untouched, and the request's result is only seen by whoever
     * subscribes to it.
     */
    override fun loadNoticeDetail(projectId: String): Observable<AcceptanceRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.toolType).getAcceptance(projectId)
    }

}
