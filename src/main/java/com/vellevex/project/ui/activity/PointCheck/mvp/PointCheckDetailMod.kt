/*
 * Network model for the detail screen. Each method asks RetrofitFactory for a ProjectApi bound to
 * HostType.toolType and returns the Observable from one ProjectApi extension call. Subscribing is
 * left to PointCheckDetailPresenter.
 */
package com.vellevex.project.ui.activity.PointCheck.mvp

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getAutographs
import com.vellevex.project.data.api.getPointCheckById
import com.vellevex.project.data.api.updatePointCheck
import com.vellevex.project.data.api.updatePointCheckResult
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckCheckReq
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckDetailRsp
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckSubmitModuleReq
import com.vellevex.project.ui.activity.PointCheck.bean.UserSignInfo
import rx.Observable

class PointCheckDetailMod: PointCheckDetailContract.Model {
    /**
     * Maps to updatePointCheckResult, which is not the endpoint that check uses
     * (updatePointCheck).
     */
    override fun submitModules(req: List<PointCheckSubmitModuleReq>): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType).updatePointCheckResult(req)
    }

    /**
     * Fetches one record by detail id and user id, in that argument order.
     */
    override fun getDetail(detailId: String, userId:String): Observable<PointCheckDetailRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType).getPointCheckById(detailId,userId)
    }

    /**
     * Takes no arguments and goes to getAutographs.
     */
    override fun getUserSignInfos(): Observable<List<UserSignInfo>> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType).getAutographs()
    }

    /**
     * Sends the request object exactly as it is given.
     */
    override fun check(req: PointCheckCheckReq): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType).updatePointCheck(req)
    }
}
