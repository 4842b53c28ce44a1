/*
 * Maps CollectMoneyListContract.Model to CollectMoneyListMod by returning the given instance
 * unchanged, typed as the contract's Model interface.
 */
package com.vellevex.project.ui.activity.CollectMoney.injection.module

import com.vellevex.project.ui.activity.CollectMoney.mvp.contract.CollectMoneyListContract
import com.vellevex.project.ui.activity.CollectMoney.mvp.model.CollectMoneyListMod

class CollectMoneyListModule {

    fun provideCollectMoneyListModel(model: CollectMoneyListMod): CollectMoneyListContract.Model = model
}
