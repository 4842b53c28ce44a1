/*
 * Saves and loads project registrations on the tool host. getRoster and saveRoster share the
 * RosterEditReq type, so a loaded record can be edited and sent back without conversion.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.RosterEditReq
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getProjectRegistration
import com.vellevex.project.data.api.saveProjectRegistration
import com.vellevex.project.mvp.contract.RosterEditContract
import rx.Observable

class RosterEditMod : RosterEditContract.Model {
    /**
     * The whole RosterEditReq is sent to saveProjectRegistration.
     */
    override fun saveRoster(req: RosterEditReq): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance
                .create(ProjectApi::class.java, HostType.toolType)
                .saveProjectRegistration(req)
    }

    /**
     * The response is typed as RosterEditReq rather than a separate response class.
     */
    override fun getRoster(id: String): Observable<RosterEditReq> {
        return RetrofitFactory.instance
                .create(ProjectApi::class.java, HostType.toolType)
                .getProjectRegistration(id)
    }
}
