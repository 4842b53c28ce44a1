/*
 * Dagger module that binds DataCabinetContract.Model to an injected DataCabinetMod.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.DataCabinetContract
import com.vellevex.project.mvp.model.DataCabinetMod
import dagger.Module
import dagger.Provides

@Module
class DataCabinetModule {
    /**
     * Returns the same Mod instance, widened to the contract interface.
     */
    @Provides
    fun provideDataCabinetModel(model: DataCabinetMod): DataCabinetContract.Model = model
}
