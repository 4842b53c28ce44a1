/*
 * Dagger module that makes DataCabinetDetailByCompletedMod the object injected wherever
 * DataCabinetDetailByCompletedContract.Model is requested.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.DataCabinetDetailByCompletedContract
import com.vellevex.project.mvp.model.DataCabinetDetailByCompletedMod
import dagger.Module
import dagger.Provides

@Module
class DataCabinetDetailByCompletedModule {
    /**
     * The graph must supply the Mod; the same instance comes back, only typed as the interface.
     */
    @Provides
    fun provideDataCabinetDetailByCompletedModel(model: DataCabinetDetailByCompletedMod): DataCabinetDetailByCompletedContract.Model = model
}
