/*
 * Dagger module that binds DataCabinetDetailByStartContract.Model to DataCabinetDetailByStartMod.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.DataCabinetDetailByStartContract
import com.vellevex.project.mvp.model.DataCabinetDetailByStartMod
import dagger.Module
import dagger.Provides

@Module
class DataCabinetDetailByStartModule {
    /**
     * Passes the injected Mod through unchanged, seen by consumers only as the interface.
     */
    @Provides
    fun provideDataCabinetDetailByStartModel(model: DataCabinetDetailByStartMod): DataCabinetDetailByStartContract.Model = model
}
