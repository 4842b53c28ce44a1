/*
 * Loads the evaluation reply list by posting an EvaluteListReq to listEvaluateReplies on
 * HostType.toolType and returning the EvaluteListRsp Observable unchanged.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.EvaluteListReq
import com.vellevex.project.bean.EvaluteListRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.listEvaluateReplies
import com.vellevex.project.mvp.contract.EvaluteListSubContract
import rx.Observable

class EvaluteListMod : EvaluteListSubContract.Model {
    /**
     * The whole request bean is sent as given, so every query field must be set before the call,
     * since nothing is defaulted here.
     */
    override fun loadSubordinateEvaluateList(evaluateDto: EvaluteListReq): Observable<EvaluteListRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
                .listEvaluateReplies(evaluateDto)
    }

}
