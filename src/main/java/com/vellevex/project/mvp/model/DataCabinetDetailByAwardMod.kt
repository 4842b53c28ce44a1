/*
 * Fetches one award record by its id through the ProjectApi client for HostType.toolType. It hands
 * the caller an rx Observable to subscribe to, and nothing here subscribes to it or changes the
 * reply.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.NewAwardReq
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getAward
import com.vellevex.project.mvp.contract.DataCabinetDetailByAwardContract
import rx.Observable

class DataCabinetDetailByAwardMod : DataCabinetDetailByAwardContract.Model {
    override fun loadAwardDetail(id: String): Observable<NewAwardReq> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType).getAward(id)
    }

}
