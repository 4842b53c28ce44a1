/*
 * Implements the start model with ProjectApi clients built through RetrofitFactory; submission and
 * signature lookups use the tool host, while filter lookups go to the manager host's dictionary
 * endpoint.
 */
package com.vellevex.project.ui.activity.PointCheck.mvp

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getAutographs
import com.vellevex.project.data.api.getDictionaryByType
import com.vellevex.project.data.api.insertPointCheck
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckFilterRsp
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckFilterType
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckStartReq
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckTool
import com.vellevex.project.ui.activity.PointCheck.bean.UserSignInfo
import rx.Observable

class PointCheckStartMod : PointCheckStartContract.Model {

    override fun submitStart(req: PointCheckStartReq): Observable<SimpleBeanRsp> {
        // The start request is posted as given; no fields are checked here.
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .insertPointCheck(req)
    }

    override fun getUserSignInfos(): Observable<List<UserSignInfo>> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .getAutographs()
    }

    override fun getFilters(type: PointCheckFilterType): Observable<PointCheckFilterRsp> {
        // Unlike the other two calls, this client targets HostType.managerType, and
        // PointCheckTool.toParam turns the filter type into the dictionary parameter.
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.managerType)
            .getDictionaryByType(PointCheckTool.toParam(type))
    }
}
