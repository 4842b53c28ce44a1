/*
 * Implements the sub-list Model by forwarding to a ProjectApi created from RetrofitFactory for
 * HostType.toolType on every call. loadSubList passes time and deptId straight to
 * getCollectMoneySubList, and download sends the whole request to exportCollectMoney. The class
 * holds no state.
 */
package com.vellevex.project.ui.activity.CollectMoney.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.LogPrintExportRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.exportCollectMoney
import com.vellevex.project.ui.activity.CollectMoney.bean.CollectMoneyDownloadReq
import com.vellevex.project.ui.activity.CollectMoney.bean.CollectMoneySubListRsp
import com.vellevex.project.ui.activity.CollectMoney.mvp.contract.CollectMoneySubListContract
import rx.Observable

/**
 * 收款部门列表Mod
 */
class CollectMoneySubListMod : CollectMoneySubListContract.Model {

    override fun loadSubList(time: String, deptId: String): Observable<CollectMoneySubListRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
                .getCollectMoneySubList(time, deptId)
    }

    /**
     * The result is a LogPrintExportRsp from the shared project beans, not a type defined for this
     * feature.
     */
    override fun download(req: CollectMoneyDownloadReq): Observable<LogPrintExportRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
                .exportCollectMoney(req)
    }
}
