/*
 * Fetches the candidate details for an interview plan by id, calling getInterviewCandidate on a
 * ProjectApi for HostType.managerType. The Observable is returned unchanged for the caller to
 * subscribe to and handle.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.InterviewPlanDetailRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getInterviewCandidate
import com.vellevex.project.mvp.contract.InterviewPlanDetailContract
import rx.Observable

class InterviewPlanDetailMod :InterviewPlanDetailContract.Model{
    override fun loadInterviewPlanDetail(id: String): Observable<InterviewPlanDetailRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.managerType)
            .getInterviewCandidate(id);
    }

}
