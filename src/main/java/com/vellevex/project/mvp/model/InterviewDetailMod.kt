/*
 * Fetches one interview's details by id through getInterviewDetail, a ProjectApi member rather
 * than an imported extension, on the HostType.managerType host. The Observable is returned without
 * transformation.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.InterviewDetailRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.mvp.contract.InterviewDetailContract
import rx.Observable

class InterviewDetailMod :InterviewDetailContract.Model{
    override fun loadInterviewDetail(id: String): Observable<InterviewDetailRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.managerType)
            .getInterviewDetail(id);
    }

}
