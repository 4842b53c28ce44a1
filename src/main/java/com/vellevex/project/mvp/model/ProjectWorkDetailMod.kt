/*
 * Serves the work detail screen: side station detail, the evaluation flow, a user's grade, file
 * upload and work-sample apply data. Each method creates a ProjectApi for one HostType and returns
 * that endpoint's Observable without subscribing, so the presenter controls sequencing and
 * threading. Most calls use the tool host; uploadFile uses the manager host and deleteProjectWork
 * the www host, so the HostType argument must be kept with its endpoint when editing.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.ApplyModuleDatailRsp
import com.vellevex.project.bean.ApplyModuleDetailReq
import com.vellevex.project.bean.ApplyModuleEvaluteReq
import com.vellevex.project.bean.EvaluateReq
import com.vellevex.project.bean.EvaluateRsp
import com.vellevex.project.bean.ProjectWorkDetailRsp
import com.vellevex.project.bean.UserGradeRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.evaluateWorkSample
import com.vellevex.project.data.api.findWorkSample
import com.vellevex.project.data.api.getEvaluateStatus
import com.vellevex.project.data.api.getSideStationDetail
import com.vellevex.project.data.api.saveEvaluateReply
import com.vellevex.project.data.api.saveWorkSample
import com.vellevex.project.mvp.contract.ProjectWorkDetailContract
import okhttp3.MultipartBody
import rx.Observable

class ProjectWorkDetailMod : ProjectWorkDetailContract.Model {

    /**
     * The id is sent to getSideStationDetail as given.
     */
    override fun getProjectWorkDetail(id: String): Observable<ProjectWorkDetailRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .getSideStationDetail(id)
    }

    /**
     * submitEvaluation and updateEvaluation take the same EvaluateReq type but call different
     * endpoints, saveEvaluate here and saveEvaluateReply below.
     */
    override fun submitEvaluation(evaluateDto: EvaluateReq): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .saveEvaluate(evaluateDto)
    }

    override fun updateEvaluation(evaluateDto: EvaluateReq): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .saveEvaluateReply(evaluateDto)
    }

    /**
     * Status reads reuse EvaluateReq as the query object, so the same request shape drives writing
     * and reading an evaluation.
     */
    override fun getEvaluation(req: EvaluateReq): Observable<EvaluateRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .getEvaluateStatus(req)
    }

    /**
     * Only userId varies; the second argument to getUserMedalInfo is fixed at "1" for every
     * caller.
     */
    override fun getUserGrade(userId: String): Observable<UserGradeRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .getUserMedalInfo(userId, "1")
    }

    /**
     * The caller builds the multipart part; this method only forwards it to the manager host, the
     * same path ProjectWorkEditMod.uploadFile uses.
     */
    override fun uploadFile(file: MultipartBody.Part): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.managerType)
            .uploadFile(file)
    }

    override fun deleteProjectWork(type: String): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.wwwType)
            .getWageStatementDetail(type)
    }

    /**
     * The DetailData nested in this response is the type submitModuleDetail sends back, so the
     * same shape flows out and back in.
     */
    override fun getApplyModuleDetail(req: ApplyModuleDetailReq): Observable<ApplyModuleDatailRsp>{
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .findWorkSample(req)
    }

    /**
     * The DetailData object goes to saveWorkSample unchanged.
     */
    override fun submitModuleDetail(req: ApplyModuleDatailRsp.DetailData): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .saveWorkSample(req)
    }

    /**
     * Work-sample evaluation uses its own request type and endpoint, separate from
     * submitEvaluation.
     */
    override fun submitModuleEvaluation(req: ApplyModuleEvaluteReq): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .evaluateWorkSample(req)
    }

}
