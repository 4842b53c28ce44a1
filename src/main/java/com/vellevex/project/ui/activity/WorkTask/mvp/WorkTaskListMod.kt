/*
 * Implements the list screen's Model by requesting a ProjectApi client for the project host from
 * RetrofitFactory on each call and returning its Observable directly; only urgeWorkTask reshapes
 * its input.
 */
package com.vellevex.project.ui.activity.WorkTask.mvp

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.ui.activity.Oversee.bean.TechnologyFilterCategoryRsp
import com.vellevex.project.ui.activity.WorkTask.bean.WorkTaskListReq
import com.vellevex.project.ui.activity.WorkTask.bean.WorkTaskListRsp
import com.vellevex.project.ui.activity.WorkTask.bean.WorkTaskUrgeReq
import rx.Observable

class WorkTaskListMod : WorkTaskListContract.Model {
    override fun loadWorkTaskList(req: WorkTaskListReq): Observable<WorkTaskListRsp> {
        // req is sent as given, so the pageNo the presenter sets just before this call is the page
        // fetched.
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.projectHost).getWorkTaskList(req)
    }

    /**
     * Takes key then type, in getFilterCategory's order: Retrofit needs the path before the query.
     */
    override fun loadTechnologyFilter(key: String, type: String): Observable<TechnologyFilterCategoryRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.projectHost).getFilterCategory(key, type)
    }

    override fun urgeWorkTask(id: String): Observable<SimpleBeanRsp> {
        // Wraps the id in a WorkTaskUrgeReq, the argument type ProjectApi.urgeWorkTask takes.
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.projectHost).urgeWorkTask(WorkTaskUrgeReq(id))
    }
}
