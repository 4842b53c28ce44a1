/*
 * Implements the list model. Each of its three methods creates a ProjectApi on the wwwPortType
 * host from the shared RetrofitFactory instance and returns that call's Observable untouched.
 * Paging and filter values travel inside the ReqItem passed to loadList, while the work-type and
 * export calls need only the project id. The class holds no state, so one instance can serve
 * repeated calls in any order.
 */
package com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.LogPrintExportRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.exportSpecialOperations
import com.vellevex.project.data.api.getSpecialCraftTypes
import com.vellevex.project.data.api.listSpecialOperations
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.bean.SpecialOparetionConditionItem
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.bean.SpecialOparetionListRsp
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.bean.SpecialOparetionWorkTypeRsp
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.mvp.contract.SpecialOparetionListContract

import rx.Observable

class SpecialOparetionListMod : SpecialOparetionListContract.Model {
    /**
     * The export call is keyed only by project id; any filters held by the screen are not sent.
     */
    override fun loadLogPrintExport(projectId: String): Observable<LogPrintExportRsp> {
        return RetrofitFactory.instance
                .create(ProjectApi::class.java, HostType.wwwPortType)
                .exportSpecialOperations(projectId)
    }

    override fun loadWorkTypes(projectId: String): Observable<List<SpecialOparetionWorkTypeRsp>> {
        return RetrofitFactory.instance
                .create(ProjectApi::class.java, HostType.wwwPortType)
                .getSpecialCraftTypes(projectId)
    }

    /**
     * Page size and filters come entirely from reqItem; the presenter later compares reqItem.size
     * with the reply length.
     */
    override fun loadList(reqItem: SpecialOparetionConditionItem.ReqItem): Observable<SpecialOparetionListRsp> {
        return RetrofitFactory.instance
                .create(ProjectApi::class.java, HostType.wwwPortType)
                .listSpecialOperations(reqItem)
    }

}
