/*
 * Fetches one training course's detail: a ProjectApi is built for HostType.managerType on every
 * call, and the getTrainCourseDetail Observable for the given id is returned for the caller to
 * subscribe to.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.TrainCourseDetailRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getTrainCourseDetail
import com.vellevex.project.mvp.contract.TrainCourseDetailContract
import rx.Observable

class TrainCourseDetailMod: TrainCourseDetailContract.Model {
    override fun fetchCourseDetail(id: String): Observable<TrainCourseDetailRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.managerType).getTrainCourseDetail(id)
    }
}
