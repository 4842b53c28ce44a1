/*
 * Fetches the auth data by building a ProjectApi service for the toolType host and calling
 * workSampleEvalTypes on it. ApplyModuleAuthPresenter subscribes to the Observable this returns. A
 * new service is created on each call.
 */
package com.vellevex.project.ui.activity.ApplyModule.mvp

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.workSampleEvalTypes
import com.vellevex.project.ui.activity.ApplyModule.bean.ApplyModuleAuthRsp
import rx.Observable

class ApplyModuleAuthMod : ApplyModuleAuthContract.Model {


    override fun loadAuth(): Observable<ApplyModuleAuthRsp> {
        val apiService = RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)

        return apiService.workSampleEvalTypes()
    }
}
