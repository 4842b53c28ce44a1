/*
 * Fetches the current human statistics with a single parameterless getCurrentHumanStat call on a
 * ProjectApi for HostType.toolType. The Observable is returned untouched for the caller to
 * schedule and handle.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.HumanNowRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getCurrentHumanStat
import com.vellevex.project.mvp.contract.HumanNowContract
import rx.Observable

class HumanNowMod:HumanNowContract.Model {
    override fun loadCurrentHumanStat(): Observable<HumanNowRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.toolType)
            .getCurrentHumanStat()
    }
}
