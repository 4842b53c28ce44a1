/*
 * Supplies problem statistics as two lists through ProjectApi on the toolType host. One list holds
 * chart figures counted from a ProblemStatisticsReq, and the other holds totals for a project id.
 * Both arrive as bare lists with no wrapper object.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.ProblemChatStatisticsRsp
import com.vellevex.project.bean.ProblemStatisticsReq
import com.vellevex.project.bean.ProblemTotalStatisicsRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.countProblems
import com.vellevex.project.data.api.getProblemTotalStatistics
import com.vellevex.project.mvp.contract.ProblemStatisticsDetailContract
import rx.Observable

class ProblemStatisticsDetailMod : ProblemStatisticsDetailContract.Model {
    /**
     * Any filters in ProblemStatisticsReq are passed to countProblems as given.
     */
    override fun fetchChatStatistics(problemStatisticsReq: ProblemStatisticsReq): Observable<List<ProblemChatStatisticsRsp>> {

        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
                .countProblems(problemStatisticsReq)
    }

    /**
     * Needs only the project id, so these totals do not change with the filters used by
     * fetchChatStatistics.
     */
    override fun fetchTotalStatistics(projectId: String): Observable<List<ProblemTotalStatisicsRsp>> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
                .getProblemTotalStatistics(projectId)
    }

}
