/*
 * Wraps three ProjectApi calls for the project review add screen. Each method creates a client
 * from RetrofitFactory for the tool host and returns the Observable unsubscribed.
 */
package com.vellevex.project.ui.activity.Oversee.mvp

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getReviewCheckInfo
import com.vellevex.project.data.api.getReviewCreateInfo
import com.vellevex.project.data.api.saveReviewCheck
import com.vellevex.project.ui.activity.Oversee.bean.ProjectReviewAddPreRsp
import com.vellevex.project.ui.activity.Oversee.bean.ProjectReviewDetailRsp
import rx.Observable

class ProjectReviewAddMod: ProjectReviewAddContract.Model {
    /**
     * Looks up an existing review check by its id through getReviewCheckInfo.
     */
    override fun fetchDetail(id: String): Observable<ProjectReviewDetailRsp> {
        return RetrofitFactory.instance.create(
            ProjectApi::class.java,
            HostType.toolType).getReviewCheckInfo(id)
    }

    /**
     * Gets the data needed to create a review for a project through getReviewCreateInfo, keyed by
     * project id rather than review id.
     */
    override fun fetchPreInfo(projectId: String): Observable<ProjectReviewAddPreRsp> {
        return RetrofitFactory.instance.create(
            ProjectApi::class.java,
            HostType.toolType).getReviewCreateInfo(projectId)
    }

    /**
     * Posts the review RootData through saveReviewCheck and returns the generic SimpleBeanRsp.
     */
    override fun submit(req: ProjectReviewDetailRsp.RootData): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(
            ProjectApi::class.java,
            HostType.toolType).saveReviewCheck(req)
    }
}
