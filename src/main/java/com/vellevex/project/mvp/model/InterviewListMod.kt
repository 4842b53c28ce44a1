/*
 * Lists interviews by passing the InterviewListReq unchanged to listInterviews on a ProjectApi for
 * HostType.managerType. The method adds no parameters of its own, so every filter must already be
 * set on the request.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.InterviewListReq
import com.vellevex.project.bean.InterviewListRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.listInterviews
import com.vellevex.project.mvp.contract.InterviewListContract
import rx.Observable

class InterviewListMod :InterviewListContract.Model {
    override fun loadInterviewList(req: InterviewListReq): Observable<InterviewListRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.managerType)
            .listInterviews(req);
    }
}
