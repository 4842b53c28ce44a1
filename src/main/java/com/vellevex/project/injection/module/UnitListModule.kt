/*
 * Exposes the Dagger-supplied UnitListMod as UnitListContract.Model, letting injection sites
 * depend on the interface alone.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.UnitListContract
import com.vellevex.project.mvp.model.UnitListMod
import dagger.Module
import dagger.Provides

@Module
class UnitListModule {

    @Provides
    fun provideUnitListModel(model: UnitListMod):UnitListContract.Model{
        return model
    }


}
