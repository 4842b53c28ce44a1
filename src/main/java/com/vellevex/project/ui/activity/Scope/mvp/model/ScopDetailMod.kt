/*
 * Fetches one scope detail by id from the manager host. Each call builds a ProjectApi service
 * through the shared RetrofitFactory and returns the getBiddingDetail Observable untouched, so the
 * presenter can subscribe to it.
 */
package com.vellevex.project.ui.activity.Scope.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.ui.activity.Scope.bean.ScopeDetailRsp
import com.vellevex.project.ui.activity.Scope.mvp.contract.ScopeDetailContract
import rx.Observable

class ScopDetailMod : ScopeDetailContract.Model {

    override fun fetchScopeDetail(id: String): Observable<ScopeDetailRsp> {
        val projectApi =
            RetrofitFactory.instance.create(ProjectApi::class.java, HostType.managerType)
        return projectApi.getBiddingDetail(id)
    }

}
