/*
 * Model for the rank list screen. Each method builds the ProjectApi service for the tool host
 * through RetrofitFactory and returns the matching call's Observable without subscribing, which
 * leaves subscription and lifecycle binding to the presenter.
 */
package com.vellevex.project.ui.activity.NewPerformance.mvp

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getDeptAndPostList
import com.vellevex.project.data.api.savePerformanceInRank
import com.vellevex.project.ui.activity.NewPerformance.bean.PerformanceInRankReq
import com.vellevex.project.ui.activity.NewPerformance.bean.PerformanceJobListRsp
import com.vellevex.project.ui.activity.NewPerformance.bean.PerformanceRankListReq
import com.vellevex.project.ui.activity.NewPerformance.bean.PerformanceRankListRsp
import rx.Observable

class PerformanceRankListMod : PerformanceRankListContract.Model {


    /**
     * Fetches the ranking for the filters carried in req, through getPerformanceRanking.
     */
    override fun getRankList(req: PerformanceRankListReq):Observable<PerformanceRankListRsp>{
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
                .getPerformanceRanking(req)
    }

    /**
     * Takes no request. getDeptAndPostList supplies the job titles that the presenter turns into
     * its filter list.
     */
    override fun getJobList():Observable<PerformanceJobListRsp>{
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
                .getDeptAndPostList()
    }

    /**
     * Saves the in-rank choice described by req. The reply is only a SimpleBeanRsp.
     */
    override fun getInRank(req: PerformanceInRankReq):Observable<SimpleBeanRsp>{
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
                .savePerformanceInRank(req)
    }
}
