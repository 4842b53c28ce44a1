/*
 * Implements the start screen's Model by requesting a ProjectApi client for the project host from
 * RetrofitFactory on each call and returning its Observable; submission picks between two
 * endpoints based on the request.
 */
package com.vellevex.project.ui.activity.WorkTask.mvp

import android.text.TextUtils
import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.ui.activity.Oversee.bean.TechnologyFilterCategoryRsp
import com.vellevex.project.ui.activity.WorkTask.bean.WorkTaskDetailRsp
import com.vellevex.project.ui.activity.WorkTask.bean.WorkTaskStartReq
import rx.Observable

class WorkTaskStartMod : WorkTaskStartContract.Model {
    override fun loadWorkTaskDetail(id: String): Observable<WorkTaskDetailRsp> {
        // The id is passed straight to getWorkTaskDetail; the presenter later copies the
        // response's data into its request.
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.projectHost).getWorkTaskDetail(id)
    }

    override fun loadTechnologyFilter(key: String, type: String): Observable<TechnologyFilterCategoryRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.projectHost).getFilterCategory(key, type)
    }

    override fun submitWorkTask(req: WorkTaskStartReq): Observable<SimpleBeanRsp> {
        // without an id the task is new, otherwise it is updated
        if (TextUtils.isEmpty(req.id)) {
            return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.projectHost).addWorkTask(req)
        }

        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.projectHost).updateWorkTask(req)
    }

}
