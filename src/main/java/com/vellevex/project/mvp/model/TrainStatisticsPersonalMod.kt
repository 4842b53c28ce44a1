/*
 * Requests personal training statistics: the TrainStatisticsPersonalReq goes unchanged to
 * getPersonalTrainStatistics on a ProjectApi created for HostType.managerType at every call, and
 * the resulting Observable is returned for the caller to subscribe to.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.TrainStatisticsPersonalReq
import com.vellevex.project.bean.TrainStatisticsPersonalRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getPersonalTrainStatistics
import com.vellevex.project.mvp.contract.TrainStatisticsPersonalContract
import rx.Observable

class TrainStatisticsPersonalMod : TrainStatisticsPersonalContract.Model {
    override fun fetchStatisticsPersonal(req: TrainStatisticsPersonalReq): Observable<TrainStatisticsPersonalRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.managerType).getPersonalTrainStatistics(req)
    }
}
