/*
 * Fetches interview arrangements for the time given as timeValue, via findInterviewArrange on the
 * HostType.managerType host. The string is forwarded unparsed, so its format must match what the
 * endpoint expects.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.InterviewPlanListRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.findInterviewArrange
import com.vellevex.project.mvp.contract.InterviewPlanListContract
import rx.Observable

class InterviewPlanListMod :InterviewPlanListContract.Model{
    override fun getInterviewPlanList(timeValue: String): Observable<InterviewPlanListRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.managerType)
            .findInterviewArrange(timeValue);
    }
}
