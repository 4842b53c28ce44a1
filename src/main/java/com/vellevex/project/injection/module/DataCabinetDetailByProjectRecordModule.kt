/*
 * Dagger module that makes DataCabinetDetailByProjectRecordMod serve as the
 * DataCabinetDetailByProjectRecordContract.Model binding.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.DataCabinetDetailByProjectRecordContract
import com.vellevex.project.mvp.model.DataCabinetDetailByProjectRecordMod
import dagger.Module
import dagger.Provides

@Module
class DataCabinetDetailByProjectRecordModule {
    /**
     * Requires the graph to provide the Mod, then returns that object unchanged as the contract
     * type.
     */
    @Provides
    fun provideDataCabinetDetailByProjectRecordModel(model: DataCabinetDetailByProjectRecordMod): DataCabinetDetailByProjectRecordContract.Model = model
}
