/*
 * Dagger module mapping DataCabinetEditByStartContract.Model onto DataCabinetEditByStartMod for
 * injection.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.DataCabinetEditByStartContract
import com.vellevex.project.mvp.model.DataCabinetEditByStartMod
import dagger.Module
import dagger.Provides

@Module
class DataCabinetEditByStartModule {
    /**
     * The graph must be able to build the Mod; it is returned unchanged as the interface.
     */
    @Provides
    fun provideDataCabinetEditByStartModel(model: DataCabinetEditByStartMod): DataCabinetEditByStartContract.Model = model
}
