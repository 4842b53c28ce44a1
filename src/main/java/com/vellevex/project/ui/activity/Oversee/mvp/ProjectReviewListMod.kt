/*
 * Sends the review list and delete requests through a ProjectApi client built on the tool host.
 * Each method creates a new client per call and returns the Observable unsubscribed, so nothing
 * goes out until the presenter subscribes.
 */
package com.vellevex.project.ui.activity.Oversee.mvp

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.deleteReviewCheck
import com.vellevex.project.data.api.findReviewChecksByProject
import com.vellevex.project.ui.activity.Oversee.bean.ProjectReviewDeleteReq
import com.vellevex.project.ui.activity.Oversee.bean.ProjectReviewListReq
import com.vellevex.project.ui.activity.Oversee.bean.ProjectReviewListRsp
import rx.Observable

class ProjectReviewListMod : ProjectReviewListContract.Model {
    override fun loadList(req: ProjectReviewListReq): Observable<ProjectReviewListRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
                .findReviewChecksByProject(req)
    }

    /**
     * Only the id varies; it is wrapped in a ProjectReviewDeleteReq together with the fixed second
     * value "1", so callers cannot choose that value.
     */
    override fun deleteReview(id: String): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
                .deleteReviewCheck(ProjectReviewDeleteReq(id, "1"))
    }
}
