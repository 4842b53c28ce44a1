/*
 * Fetches the quarterly review list by creating a ProjectApi client for the tool host and calling
 * findQuarterReviews.
 */
package com.vellevex.project.ui.activity.Oversee.mvp

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.findQuarterReviews
import com.vellevex.project.ui.activity.Oversee.bean.CompanyReviewListReq
import com.vellevex.project.ui.activity.Oversee.bean.CompanyReviewListRsp
import rx.Observable

class CompanyReviewListMod: CompanyReviewListContract.Model {

    override fun fetchList(year: String): Observable<CompanyReviewListRsp> {
        // The year string is wrapped in a CompanyReviewListReq as given, without checks, so an
        // empty year is sent unchanged.
        return RetrofitFactory.instance.create(
            ProjectApi::class.java,
            HostType.toolType).findQuarterReviews(CompanyReviewListReq(year))
    }
}
