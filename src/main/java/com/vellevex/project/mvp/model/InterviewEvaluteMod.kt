/*
 * Reads and writes interview assessments on the HostType.managerType host. loadInterviewEvaluate
 * fetches the InterviewEvaluteRsp for an interview id via getInterviewNorm.
 * submitInterviewEvaluate sends the InterviewEvaluteSubmitReq through submitInterviewAssessment
 * and yields only a SimpleBeanRsp, so a caller that needs fresh data afterwards must load again.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.InterviewEvaluteRsp
import com.vellevex.project.bean.InterviewEvaluteSubmitReq
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.submitInterviewAssessment
import com.vellevex.project.mvp.contract.InterviewEvaluteContract
import rx.Observable

class InterviewEvaluteMod:InterviewEvaluteContract.Model {
    override fun loadInterviewEvaluate(id: String): Observable<InterviewEvaluteRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.managerType)
            .getInterviewNorm(id);
    }

    override fun submitInterviewEvaluate(dto: InterviewEvaluteSubmitReq): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.managerType)
            .submitInterviewAssessment(dto);
    }

}
