/*
 * Fetches function video lists over the network. Each fetchList call creates a ProjectApi service
 * for the wwwType host. It returns the getFunctionVideos Observable built from the request's page
 * number, page size and type.
 */
package com.vellevex.project.ui.activity.FunctionVideo.mvp

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getFunctionVideos
import com.vellevex.project.ui.activity.FunctionVideo.bean.FunctionVideoListReq
import com.vellevex.project.ui.activity.FunctionVideo.bean.FunctionVideoListRsp
import rx.Observable

class FunctionVideoListMod : FunctionVideoListContract.Model {

    override fun fetchList(req: FunctionVideoListReq): Observable<FunctionVideoListRsp> {
        val apiService = RetrofitFactory.instance.create(ProjectApi::class.java, HostType.wwwType)
        // A null type is sent as an empty string, because orEmpty substitutes it.
        return apiService.getFunctionVideos(req.pageNo, req.pageSize, req.type.orEmpty())
    }
}
