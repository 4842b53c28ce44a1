/*
 * Covers the evaluation calls, including two saves of an EvaluateReq and an attachment upload.
 * submitEvaluation and saveEvaluation take the same bean but post it to different endpoints,
 * saveEvaluate and saveEvaluateReply, so the method chosen, not the bean, decides where it goes.
 * The upload uses HostType.managerType, and both saves use HostType.toolType.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.EvaluateReq
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.saveEvaluateReply
import com.vellevex.project.mvp.contract.EvaluateContract
import okhttp3.MultipartBody
import rx.Observable

class EvaluateMod : EvaluateContract.Model {
    override fun submitEvaluation(evaluateDto: EvaluateReq): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
                .saveEvaluate(evaluateDto)
    }

    /**
     * Takes the same EvaluateReq as submitEvaluation, and only the endpoint differs, so the caller
     * must pick the method that matches the intended request.
     */
    override fun saveEvaluation(evaluateDto: EvaluateReq): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
                .saveEvaluateReply(evaluateDto)
    }

    /**
     * Uploads go through uploadFile on HostType.managerType, the same call the DataCabinetEdit
     * models use for their attachments.
     */
    override fun uploadAttachment(file: MultipartBody.Part): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.managerType)
                .uploadFile(file)
    }

    override fun deleteEvaluation(type: String): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.wwwType)
                .getWageStatementDetail(type)
    }

}
