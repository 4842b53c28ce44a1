/*
 * Dagger module mapping DataCabinetDetailByNoticeContract.Model onto DataCabinetDetailByNoticeMod
 * for injection.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.DataCabinetDetailByNoticeContract
import com.vellevex.project.mvp.model.DataCabinetDetailByNoticeMod
import dagger.Module
import dagger.Provides

@Module
class DataCabinetDetailByNoticeModule {
    /**
     * The Mod parameter must be buildable by the graph; it is returned as the interface.
     */
    @Provides
    fun provideDataCabinetDetailByNoticeModel(model: DataCabinetDetailByNoticeMod): DataCabinetDetailByNoticeContract.Model = model
}
