/*
 * Dagger module that binds DataCabinetEditByProjectRecordContract.Model to an injected
 * DataCabinetEditByProjectRecordMod.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.DataCabinetEditByProjectRecordContract
import com.vellevex.project.mvp.model.DataCabinetEditByProjectRecordMod
import dagger.Module
import dagger.Provides

@Module
class DataCabinetEditByProjectRecordModule {
    /**
     * The same Mod that Dagger injects is passed back unchanged, typed only as the contract
     * interface.
     */
    @Provides
    fun provideDataCabinetEditByProjectRecordModel(model: DataCabinetEditByProjectRecordMod): DataCabinetEditByProjectRecordContract.Model = model
}
