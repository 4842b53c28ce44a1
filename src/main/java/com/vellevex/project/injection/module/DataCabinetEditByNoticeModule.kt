/*
 * Dagger module that supplies DataCabinetEditByNoticeMod wherever
 * DataCabinetEditByNoticeContract.Model is injected.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.DataCabinetEditByNoticeContract
import com.vellevex.project.mvp.model.DataCabinetEditByNoticeMod
import dagger.Module
import dagger.Provides

@Module
class DataCabinetEditByNoticeModule {
    /**
     * Requires a graph-built Mod and returns that same object as the interface.
     */
    @Provides
    fun provideDataCabinetEditByNoticeModel(model: DataCabinetEditByNoticeMod): DataCabinetEditByNoticeContract.Model = model
}
