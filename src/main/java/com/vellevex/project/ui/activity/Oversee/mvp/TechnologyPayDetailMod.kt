/*
 * Fetches one technology payment detail from the tool host. A new ProjectApi client is built per
 * call, and id and type are passed through unchanged.
 */
package com.vellevex.project.ui.activity.Oversee.mvp

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getTechnologyPayDetail
import com.vellevex.project.ui.activity.Oversee.bean.TechnologyPayDetailRsp
import rx.Observable

class TechnologyPayDetailMod : TechnologyPayDetailContract.Model {
    override fun loadDetail(id: String, type: String): Observable<TechnologyPayDetailRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
                .getTechnologyPayDetail(id, type)
    }
}
