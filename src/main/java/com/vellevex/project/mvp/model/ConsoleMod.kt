/*
 * Supplies the console screen with its menu and its pending-work count. The two calls use
 * different host types and do not depend on each other.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.ConsoleFunctionRsp
import com.vellevex.project.bean.NeedDealTotalRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getPendingWorkTotal
import com.vellevex.project.data.api.getWorkStationMenu
import com.vellevex.project.mvp.contract.ConsoleContract
import rx.Observable

class ConsoleMod : ConsoleContract.Model{
    /**
     * The workstation menu is read through HostType.managerType, while getNeedDealTotal uses
     * toolType, the same call ApprovalMod makes.
     */
    override fun getConsoleFunctions(): Observable<ConsoleFunctionRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.managerType)
            .getWorkStationMenu()
    }

    override fun getNeedDealTotal(): Observable<NeedDealTotalRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .getPendingWorkTotal()
    }
}
