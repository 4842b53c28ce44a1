/*
 * Dagger module whose one provider binds DataCabinetDetailByAwardContract.Model to the
 * DataCabinetDetailByAwardMod it is given, returning that same object unchanged.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.DataCabinetDetailByAwardContract
import com.vellevex.project.mvp.model.DataCabinetDetailByAwardMod
import dagger.Module
import dagger.Provides

@Module
class DataCabinetDetailByAwardModule {
    @Provides
    fun provideDataCabinetDetailByAwardModel(model: DataCabinetDetailByAwardMod): DataCabinetDetailByAwardContract.Model = model
}
