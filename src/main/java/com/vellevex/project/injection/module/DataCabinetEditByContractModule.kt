/*
 * Dagger module binding DataCabinetEditByContractContract.Model to the concrete
 * DataCabinetEditByContractMod.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.DataCabinetEditByContractContract
import com.vellevex.project.mvp.model.DataCabinetEditByContractMod
import dagger.Module
import dagger.Provides

@Module
class DataCabinetEditByContractModule {
    /**
     * The injected Mod is returned as it is, typed as the interface, with no wrapping.
     */
    @Provides
    fun provideDataCabinetEditByContractModel(model: DataCabinetEditByContractMod): DataCabinetEditByContractContract.Model = model
}
