/*
 * Implements the module model with ProjectApi calls on the tool host; each method creates a client
 * through RetrofitFactory and returns the observable without subscribing, leaving execution and
 * threading to the presenter.
 */
package com.vellevex.project.ui.activity.PointCheck.mvp

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getJdNodeStandard
import com.vellevex.project.data.api.insertPointCheckResult
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckModuleRsp
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckSubmitModuleReq
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckSubmitModuleRsp
import rx.Observable

class PointCheckModuleMod : PointCheckModuleContract.Model {

    /**
     * The whole list goes out in a single insertPointCheckResult call rather than one request per
     * item.
     */
    override fun submitModules(req: List<PointCheckSubmitModuleReq>): Observable<PointCheckSubmitModuleRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .insertPointCheckResult(req)
    }

    /**
     * The category id is passed unchanged to getJdNodeStandard.
     */
    override fun getModulesByCategory(categoryId: String): Observable<PointCheckModuleRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .getJdNodeStandard(categoryId)
    }
}
