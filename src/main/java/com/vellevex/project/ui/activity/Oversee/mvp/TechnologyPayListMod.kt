/*
 * Provides the three requests behind the technology payment list screen. The category filter is
 * fetched from the manager host, while the department filter and the list query go to the tool
 * host. Each method builds a new ProjectApi client, and nothing runs until the returned Observable
 * is subscribed. The list query passes the request object through unchanged.
 */
package com.vellevex.project.ui.activity.Oversee.mvp

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getEaProjectTypes
import com.vellevex.project.data.api.getTechnologyDeptNames
import com.vellevex.project.data.api.queryTechnologyPayments
import com.vellevex.project.ui.activity.Oversee.bean.TechnologyFilterCategoryRsp
import com.vellevex.project.ui.activity.Oversee.bean.TechnologyFilterDeptRsp
import com.vellevex.project.ui.activity.Oversee.bean.TechnologyPayListReq
import com.vellevex.project.ui.activity.Oversee.bean.TechnologyPayListRsp
import rx.Observable

class TechnologyPayListMod : TechnologyPayListContract.Model {
    override fun loadCategoryFilter(): Observable<TechnologyFilterCategoryRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.managerType)
                .getEaProjectTypes()
    }

    override fun loadDeptFilter(): Observable<TechnologyFilterDeptRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
                .getTechnologyDeptNames()
    }

    override fun loadList(req: TechnologyPayListReq): Observable<TechnologyPayListRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
                .queryTechnologyPayments(req)
    }
}
