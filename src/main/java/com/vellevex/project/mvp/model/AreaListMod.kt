/*
 * Provides the area list screen with a project's areas by forwarding projectId to getProjectAreas
 * on HostType.toolType and returning that Observable.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.AreaRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getProjectAreas
import com.vellevex.project.mvp.contract.AreaListContract
import rx.Observable

class AreaListMod : AreaListContract.Model {
    override fun loadAreas(projectId: String): Observable<List<AreaRsp>> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.toolType).getProjectAreas(projectId)
    }
}
