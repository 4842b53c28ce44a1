/*
 * Loads a project's award list for the data-cabinet detail view by calling getAwardList on the
 * service directly with projectId over HostType.toolType.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.AwardRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.mvp.contract.DataCabinetDetailByAwardListContract
import rx.Observable

class DataCabinetDetailByAwardListMod : DataCabinetDetailByAwardListContract.Model {
    override fun loadAwardList(projectId: String): Observable<List<AwardRsp>> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType).getAwardList(projectId)
    }
}
