/*
 * Supplies staff entry and exit data from a ProjectApi for HostType.toolType. searchNewHuman sends
 * year and month as separate strings to getEntryExitRecords, while loadNewHumanList sends a whole
 * HumanNowReq to listAbleStaff. Both resolve to the same HumanNewRsp type, so one response handler
 * can serve either call.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.HumanNewRsp
import com.vellevex.project.bean.HumanNowReq
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getEntryExitRecords
import com.vellevex.project.data.api.listAbleStaff
import com.vellevex.project.mvp.contract.HumanNewContract
import rx.Observable

class HumanNewMod:HumanNewContract.Model {
    override fun searchNewHuman(year: String, month: String): Observable<HumanNewRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.toolType)
            .getEntryExitRecords(year,month);
    }

    override fun loadNewHumanList(dto: HumanNowReq): Observable<HumanNewRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.toolType)
            .listAbleStaff(dto);
    }
}
