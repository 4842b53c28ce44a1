/*
 * Sends the list, filter and delete requests to ProjectApi on the toolType host and returns each
 * Observable unsubscribed. ApplyModuleListPresenter subscribes to them. Each method builds its own
 * service instance from RetrofitFactory, so the three calls share no state in this class. The
 * filter and list requests pass their request objects straight through.
 */
package com.vellevex.project.ui.activity.ApplyModule.mvp

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.findWorkSampleFilters
import com.vellevex.project.data.api.listWorkSamples
import com.vellevex.project.ui.activity.ApplyModule.bean.ApplyModuleDeleteReq
import com.vellevex.project.ui.activity.ApplyModule.bean.ApplyModuleFilterReq
import com.vellevex.project.ui.activity.ApplyModule.bean.ApplyModuleFilterRsp
import com.vellevex.project.ui.activity.ApplyModule.bean.ApplyModuleListReq
import com.vellevex.project.ui.activity.ApplyModule.bean.ApplyModuleListRsp
import rx.Observable

class ApplyModuleListMod : ApplyModuleListContract.Model {
    override fun fetchFilter(req: ApplyModuleFilterReq): Observable<ApplyModuleFilterRsp> {
        val apiService = RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
        return apiService.findWorkSampleFilters(req)
    }

    override fun fetchList(req: ApplyModuleListReq): Observable<ApplyModuleListRsp> {
        val apiService = RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
        return apiService.listWorkSamples(req)
    }

    /**
     * Only the id is taken here. It is wrapped into an ApplyModuleDeleteReq because the API call
     * expects a request body, not a bare string.
     */
    override fun deleteModule(id: String): Observable<SimpleBeanRsp> {
        val apiService = RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
        return apiService.deleteWorkSample(ApplyModuleDeleteReq(id))
    }
}
