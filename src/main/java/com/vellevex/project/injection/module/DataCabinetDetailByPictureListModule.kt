/*
 * Dagger module that supplies DataCabinetDetailByPictureListMod wherever
 * DataCabinetDetailByPictureListContract.Model is injected.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.DataCabinetDetailByPictureListContract
import com.vellevex.project.mvp.model.DataCabinetDetailByPictureListMod
import dagger.Module
import dagger.Provides

@Module
class DataCabinetDetailByPictureListModule {
    /**
     * Returns the injected Mod itself, widened to the contract interface, so the graph must know
     * how to build it.
     */
    @Provides
    fun provideDataCabinetDetailByPictureListModel(model: DataCabinetDetailByPictureListMod): DataCabinetDetailByPictureListContract.Model = model
}
