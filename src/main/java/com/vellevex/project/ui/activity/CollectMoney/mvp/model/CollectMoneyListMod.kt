/*
 * Implements the list Model with one stateless call: each request creates a ProjectApi from
 * RetrofitFactory for HostType.toolType and calls getCollectMoneyDeptList with year and userId in
 * that order.
 */
package com.vellevex.project.ui.activity.CollectMoney.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getCollectMoneyDeptList
import com.vellevex.project.ui.activity.CollectMoney.bean.CollectMoneyListRsp
import com.vellevex.project.ui.activity.CollectMoney.mvp.contract.CollectMoneyListContract
import rx.Observable

/**
 * 收款列表Mod
 */
class CollectMoneyListMod : CollectMoneyListContract.Model {

    override fun loadList(year: String, userId: String): Observable<CollectMoneyListRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
                .getCollectMoneyDeptList(year, userId)
    }
}
