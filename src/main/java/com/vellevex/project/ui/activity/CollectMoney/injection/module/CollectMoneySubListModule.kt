/*
 * Maps CollectMoneySubListContract.Model to CollectMoneySubListMod; the provider returns its
 * argument unchanged, so anything asking for the Model interface gets that Mod.
 */
package com.vellevex.project.ui.activity.CollectMoney.injection.module

import com.vellevex.project.ui.activity.CollectMoney.mvp.contract.CollectMoneySubListContract
import com.vellevex.project.ui.activity.CollectMoney.mvp.model.CollectMoneySubListMod

class CollectMoneySubListModule {

    fun provideCollectMoneySubListModel(model: CollectMoneySubListMod): CollectMoneySubListContract.Model = model
}
