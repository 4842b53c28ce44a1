/*
 * Dagger module that maps DataCabinetEditByAwardContract.Model onto an injected
 * DataCabinetEditByAwardMod.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.DataCabinetEditByAwardContract
import com.vellevex.project.mvp.model.DataCabinetEditByAwardMod
import dagger.Module
import dagger.Provides

@Module
class DataCabinetEditByAwardModule {
    /**
     * The graph must be able to build the Mod; this returns it typed as the interface.
     */
    @Provides
    fun provideDataCabinetEditByAwardModel(model: DataCabinetEditByAwardMod): DataCabinetEditByAwardContract.Model = model
}
