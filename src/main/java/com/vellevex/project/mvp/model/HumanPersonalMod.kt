/*
 * Loads the parts of one person's profile, each through its own request keyed by the same user id:
 * certificates, monthly averages, performance examination, scores, training chart, basic info, job
 * history, training header, contract and education. Every method creates a ProjectApi from
 * RetrofitFactory and returns its Observable unchanged. The methods are therefore independent, and
 * a caller may use any subset in any order. All but loadTrainHeader target HostType.toolType.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.HumanPersonalBasicRsp
import com.vellevex.project.bean.HumanPersonalCardRsp
import com.vellevex.project.bean.HumanPersonalContractRsp
import com.vellevex.project.bean.HumanPersonalEduRsp
import com.vellevex.project.bean.HumanPersonalExpRsp
import com.vellevex.project.bean.HumanPersonalKPIRsp
import com.vellevex.project.bean.HumanPersonalPerformanceRsp
import com.vellevex.project.bean.HumanPersonalScoreRsp
import com.vellevex.project.bean.HumanPersonalTrainBarRsp
import com.vellevex.project.bean.TrainHeaderRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getEducationHistory
import com.vellevex.project.data.api.getJobHistory
import com.vellevex.project.data.api.getPerformanceExamination
import com.vellevex.project.data.api.getTrainChart
import com.vellevex.project.data.api.getUserBasicInfo
import com.vellevex.project.data.api.getUserCertificates
import com.vellevex.project.data.api.getUserContract
import com.vellevex.project.data.api.getUserScores
import com.vellevex.project.data.api.getUserTraining
import com.vellevex.project.mvp.contract.HumanPersonalContract
import rx.Observable

/**
 * Holds no fields, so one instance can serve all ten requests repeatedly.
 */
class HumanPersonalMod:HumanPersonalContract.Model {
    override fun loadPersonalCard(userid: String): Observable<HumanPersonalCardRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.toolType)
            .getUserCertificates(userid)
    }

    /**
     * Unlike the other calls here, getConAvgByMonth is not imported, so it resolves as a member
     * declared on ProjectApi itself rather than an extension from the api package. Renaming or
     * moving it means changing ProjectApi.
     */
    override fun loadPersonalKpi(userid: String): Observable<HumanPersonalKPIRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.toolType)
            .getConAvgByMonth(userid)
    }

    override fun loadPersonalPerformance(userid: String): Observable<HumanPersonalPerformanceRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.toolType)
            .getPerformanceExamination(userid)
    }

    override fun loadPersonalScore(userid: String): Observable<HumanPersonalScoreRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.toolType)
            .getUserScores(userid)
    }

    override fun loadPersonalTrainBar(userid: String): Observable<HumanPersonalTrainBarRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.toolType)
            .getTrainChart(userid)
    }

    override fun loadPersonalBasic(userid: String): Observable<HumanPersonalBasicRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.toolType)
            .getUserBasicInfo(userid)
    }

    override fun loadPersonalExp(userid: String): Observable<HumanPersonalExpRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.toolType)
            .getJobHistory(userid)
    }

    /**
     * Unlike every other method in this class, this one uses HostType.managerType, so the training
     * header and the training chart from loadPersonalTrainBar go through different host settings.
     * Switching this call to toolType would route the request through another host.
     */
    override fun loadTrainHeader(userid: String): Observable<TrainHeaderRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.managerType)
            .getUserTraining(userid)
    }

    override fun loadPersonalContract(userid: String): Observable<HumanPersonalContractRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.toolType)
            .getUserContract(userid)
    }

    override fun loadPersonalEdu(userid: String): Observable<HumanPersonalEduRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.toolType)
            .getEducationHistory(userid)
    }
}
