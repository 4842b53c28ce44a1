/*
 * Implements the edit Model by forwarding each request to a ProjectApi built by RetrofitFactory
 * for HostType.toolType. loadDetail goes through getCollectMoneyYearDetail and submitEdit through
 * saveCollectMoney. Neither method keeps state, and each returned Observable carries the server's
 * response back to the presenter.
 */
package com.vellevex.project.ui.activity.CollectMoney.mvp.model

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getCollectMoneyYearDetail
import com.vellevex.project.data.api.saveCollectMoney
import com.vellevex.project.ui.activity.CollectMoney.bean.CollectMoneyDetailReq
import com.vellevex.project.ui.activity.CollectMoney.bean.CollectMoneyDetailRsp
import com.vellevex.project.ui.activity.CollectMoney.bean.CollectMoneyEditReq
import com.vellevex.project.ui.activity.CollectMoney.mvp.contract.CollectMoneyEditContract
import rx.Observable

/**
 * 收款编辑Mod
 */
class CollectMoneyEditMod : CollectMoneyEditContract.Model {

    override fun loadDetail(req: CollectMoneyDetailReq): Observable<CollectMoneyDetailRsp> {
        // create is called on every request instead of being kept in a field, so this class has
        // nothing to set up before use.
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
                .getCollectMoneyYearDetail(req)
    }

    override fun submitEdit(req: CollectMoneyEditReq): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
                .saveCollectMoney(req)
    }
}
