/*
 * Supplies the teacher list for TrainCourseSearchContract: fetchTeacherList takes no input, builds
 * a ProjectApi for HostType.managerType and returns the getSpeakers Observable for the caller to
 * subscribe to.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.TrainTeacherListRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getSpeakers
import com.vellevex.project.mvp.contract.TrainCourseSearchContract
import rx.Observable

class TrainCourseSearchMod : TrainCourseSearchContract.Model {
    override fun fetchTeacherList(): Observable<TrainTeacherListRsp> {
       return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.managerType).getSpeakers()
    }
}
