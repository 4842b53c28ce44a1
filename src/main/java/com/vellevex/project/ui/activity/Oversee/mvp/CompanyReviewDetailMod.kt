/*
 * Fetches company review detail by creating a ProjectApi client from RetrofitFactory for the tool
 * host and calling findReviewProjectChecks with the caller's request.
 */
package com.vellevex.project.ui.activity.Oversee.mvp

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.findReviewProjectChecks
import com.vellevex.project.ui.activity.Oversee.bean.CompanyReviewDetailReq
import com.vellevex.project.ui.activity.Oversee.bean.CompanyReviewDetailRsp
import rx.Observable

class CompanyReviewDetailMod: CompanyReviewDetailContract.Model {

    override fun fetchDetail(req: CompanyReviewDetailReq): Observable<CompanyReviewDetailRsp> {
        // A client is created on each call; the Observable is returned without subscribing, so the
        // presenter decides when the request runs.
        return RetrofitFactory.instance.create(
            ProjectApi::class.java,
            HostType.toolType).findReviewProjectChecks(req)
    }
}
