/*
 * Dagger module whose one provider binds DataCabinetDetailByAwardListContract.Model to the
 * DataCabinetDetailByAwardListMod it is given, returning that very same object unchanged.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.DataCabinetDetailByAwardListContract
import com.vellevex.project.mvp.model.DataCabinetDetailByAwardListMod
import dagger.Module
import dagger.Provides

@Module
class DataCabinetDetailByAwardListModule {
    @Provides
    fun provideDataCabinetDetailByAwardListModel(model: DataCabinetDetailByAwardListMod): DataCabinetDetailByAwardListContract.Model = model
}
