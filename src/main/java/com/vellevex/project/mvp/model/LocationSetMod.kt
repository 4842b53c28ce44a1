/*
 * Reads and writes a project's location through ProjectApi on the toolType host. One call fetches
 * the default location for a project id and the other submits a LocationSetReq. Neither method
 * keeps state, so they can be called in any order.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.LocationDefaultRsp
import com.vellevex.project.bean.LocationSetReq
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getProjectLocation
import com.vellevex.project.data.api.setProjectLocation
import com.vellevex.project.mvp.contract.LocationSetContract
import rx.Observable

class LocationSetMod : LocationSetContract.Model {
    override fun getLocationDefault(projectId: String): Observable<LocationDefaultRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
                .getProjectLocation(projectId)
    }

    /**
     * The SimpleBeanRsp Observable from setProjectLocation is returned as is, and no result is
     * checked or mapped here.
     */
    override fun setLocation(req: LocationSetReq): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
                .setProjectLocation(req)
    }
}
