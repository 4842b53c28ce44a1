/*
 * Maps the edit contract's Model type to CollectMoneyEditMod: the provider returns the instance it
 * is given, typed as the interface.
 */
package com.vellevex.project.ui.activity.CollectMoney.injection.module

import com.vellevex.project.ui.activity.CollectMoney.mvp.contract.CollectMoneyEditContract
import com.vellevex.project.ui.activity.CollectMoney.mvp.model.CollectMoneyEditMod

class CollectMoneyEditModule {

    fun provideCollectMoneyEditModel(model: CollectMoneyEditMod): CollectMoneyEditContract.Model = model
}
