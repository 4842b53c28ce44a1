/*
 * Fetches a roster list from a caller-chosen url on the tool host.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.RosterListReq
import com.vellevex.project.bean.RosterListRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.postRosterList
import com.vellevex.project.mvp.contract.RosterChoiceContract
import rx.Observable

class RosterChoiceMod : RosterChoiceContract.Model {

    /**
     * Both url and req go to postRosterList unchanged, so the caller decides which endpoint is
     * queried.
     */
    override fun getRosterList(url: String, req: RosterListReq): Observable<RosterListRsp> {
        return RetrofitFactory.instance
                .create(ProjectApi::class.java, HostType.toolType)
                .postRosterList(url, req)
    }
}
