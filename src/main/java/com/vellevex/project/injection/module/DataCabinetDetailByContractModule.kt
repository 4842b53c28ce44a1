/*
 * Dagger module that binds DataCabinetDetailByContractContract.Model to the concrete
 * DataCabinetDetailByContractMod.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.DataCabinetDetailByContractContract
import com.vellevex.project.mvp.model.DataCabinetDetailByContractMod
import dagger.Module
import dagger.Provides

@Module
class DataCabinetDetailByContractModule {
    /**
     * No wrapping happens here: the injected Mod is passed straight through as the contract's
     * Model type.
     */
    @Provides
    fun provideDataCabinetDetailByContractModel(model: DataCabinetDetailByContractMod): DataCabinetDetailByContractContract.Model = model
}
