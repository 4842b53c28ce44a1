/*
 * Supplies the network data for the scope list screen from the manager host. Each of the three
 * fetches builds a ProjectApi service through the shared RetrofitFactory and returns the resulting
 * Observable unchanged, which leaves subscription and error handling to the caller. Platform data
 * comes from two endpoints, the platform dictionary and the bidding categories, and both are typed
 * as ScopePlatformRsp. The page query forwards the request object as given.
 */
package com.vellevex.project.ui.activity.Scope.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getPlatformDictionary
import com.vellevex.project.data.api.queryBiddingPage
import com.vellevex.project.ui.activity.Scope.bean.ScopeListReq
import com.vellevex.project.ui.activity.Scope.bean.ScopeListRsp
import com.vellevex.project.ui.activity.Scope.bean.ScopePlatformRsp
import com.vellevex.project.ui.activity.Scope.mvp.contract.ScopeListContract
import rx.Observable

class ScopeListMod : ScopeListContract.Model {

    override fun fetchPlatforms(): Observable<ScopePlatformRsp> {
        val projectApi =
            RetrofitFactory.instance.create(ProjectApi::class.java, HostType.managerType)
        return projectApi.getPlatformDictionary()
    }

    override fun fetchAllPlatforms(): Observable<ScopePlatformRsp> {
        val projectApi =
            RetrofitFactory.instance.create(ProjectApi::class.java, HostType.managerType)
        return projectApi.getBiddingCategories()
    }

    override fun fetchScopeList(req: ScopeListReq): Observable<ScopeListRsp> {
        val projectApi =
            RetrofitFactory.instance.create(ProjectApi::class.java, HostType.managerType)
        return projectApi.queryBiddingPage(req)
    }

}
