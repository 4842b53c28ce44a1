/*
 * Loads training courses by passing the request object unchanged to queryCourseList on a
 * ProjectApi built for HostType.managerType; subscribing to the returned Observable is left to the
 * caller, and nothing is kept between calls.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.TrainCourseListReq
import com.vellevex.project.bean.TrainCourseListRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.queryCourseList
import com.vellevex.project.mvp.contract.TrainCourseListContract
import rx.Observable

class TrainCourseListMod: TrainCourseListContract.Model {
    override fun fetchCourseList(req: TrainCourseListReq): Observable<TrainCourseListRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.managerType).queryCourseList(req)
    }
}
