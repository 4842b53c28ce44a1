/*
 * Backs the performance-ranking screen with three calls on HostType.toolType. Two of them return
 * the same JobsRsp type from different endpoints, and the third returns the ranking for an
 * AllPerformanceReq. The class holds no fields, so each call is independent.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.AllPerformanceReq
import com.vellevex.project.bean.AllPerformanceRsp
import com.vellevex.project.bean.JobsRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getAllOrganizations
import com.vellevex.project.data.api.getAllPosts
import com.vellevex.project.data.api.queryAllPerformanceRanking
import com.vellevex.project.mvp.contract.AllPerformanceContract
import rx.Observable

class AllPerformanceMod : AllPerformanceContract.Model {
    override fun getPerformanceJobs(): Observable<JobsRsp> {
        // Despite its name, this reads JobsRsp from getAllOrganizations, so the items are
        // organisations in the shape of the job response.
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType).getAllOrganizations()
    }

    override fun getAllPerformance(req: AllPerformanceReq): Observable<AllPerformanceRsp> {
        // The AllPerformanceReq passes straight to queryAllPerformanceRanking, so paging or filter
        // fields are the caller's job.
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType).queryAllPerformanceRanking(req)
    }

    override fun getJobList(): Observable<JobsRsp> {
        // Returns the same JobsRsp type as getPerformanceJobs but from getAllPosts, so callers
        // tell the two lists apart by which method they called.
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType).getAllPosts()
    }

}
