package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.PersonalKPIBaseInfoRsp
import com.vellevex.project.bean.PersonalKPIChartRsp
import com.vellevex.project.bean.PersonalKPIDetailRsp
import com.vellevex.project.bean.PersonalKPIReq
import com.vellevex.project.bean.UserGradeRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getContributionHistory
import com.vellevex.project.data.api.getPersonalContributionBaseInfo
import com.vellevex.project.mvp.contract.PersonalKPIContract
import rx.Observable

/**
 * Gathers the parts of the personal KPI view from four ProjectApi calls on the toolType host. Base
 * info and detail are keyed by a PersonalKPIReq, while grade and chart history are keyed by a user
 * id. Each method returns its own Observable, so a presenter can subscribe to them separately, in
 * any order, or combine them.
 */
class PersonalKPIMod: PersonalKPIContract.Model {

    override fun fetchBaseInfo(req: PersonalKPIReq): Observable<PersonalKPIBaseInfoRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.toolType).getPersonalContributionBaseInfo(req)
    }

    override fun fetchUserGrade(userId: String): Observable<UserGradeRsp> {
        // Sends the fixed second argument "1" with every grade request, so callers cannot pick
        // another value through this method.
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.toolType).getUserMedalInfo(userId,"1")
    }

    override fun fetchDetail(req: PersonalKPIReq): Observable<PersonalKPIDetailRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.toolType).getPersonalContributionDetail(req)
    }

    /**
     * The chart data comes from getContributionHistory, which is keyed only by userId.
     */
    override fun fetchChart(userId: String): Observable<PersonalKPIChartRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.toolType).getContributionHistory(userId)
    }

}
