/*
 * Fetches one user's performance edit data, submits the whole edit, and saves a single adjustment
 * item, each as one ProjectApi call. Every method asks RetrofitFactory for a ProjectApi client on
 * HostType.toolType and returns that call's Observable without subscribing. The class keeps no
 * state, so its presenter decides when each request runs and where the result goes.
 */
package com.vellevex.project.ui.activity.NewPerformance.mvp

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.evalSybScore
import com.vellevex.project.data.api.evalUserPerformance
import com.vellevex.project.data.api.findUserPerformance
import com.vellevex.project.ui.activity.NewPerformance.bean.ProjectPerformanceEditRsp
import com.vellevex.project.ui.activity.NewPerformance.bean.ProjectPerformanceListReq
import com.vellevex.project.ui.activity.NewPerformance.bean.ProjectPerformanceSubmitReq
import rx.Observable

class ProjectPerformanceEditMod : ProjectPerformanceEditContract.Model {

    /**
     * Loads the data that ProjectPerformanceEditPresenter.load stores in rootData and binds into
     * the section items.
     */
    override fun getEditData(req: ProjectPerformanceListReq): Observable<ProjectPerformanceEditRsp>{
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType).findUserPerformance(req)
    }

    override fun submitEdit(req: ProjectPerformanceSubmitReq): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType).evalUserPerformance(req)
    }

    /**
     * Sends a single ListItem through evalSybScore rather than the whole
     * ProjectPerformanceSubmitReq, so one row can be saved without submitting the form.
     */
    override fun saveItem(req: ProjectPerformanceSubmitReq.ListItem): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType).evalSybScore(req)
    }
}
