/*
 * Dagger module that makes DataCabinetEditByCompletedMod the injected
 * DataCabinetEditByCompletedContract.Model.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.DataCabinetEditByCompletedContract
import com.vellevex.project.mvp.model.DataCabinetEditByCompletedMod
import dagger.Module
import dagger.Provides

@Module
class DataCabinetEditByCompletedModule {
    /**
     * The same Mod instance comes back, only widened to the contract interface, so the graph must
     * supply it.
     */
    @Provides
    fun provideDataCabinetEditByCompletedModel(model: DataCabinetEditByCompletedMod): DataCabinetEditByCompletedContract.Model = model
}
