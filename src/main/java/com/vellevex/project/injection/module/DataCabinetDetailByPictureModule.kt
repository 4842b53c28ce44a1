/*
 * Dagger module that binds DataCabinetDetailByPictureContract.Model to an injected
 * DataCabinetDetailByPictureMod.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.DataCabinetDetailByPictureContract
import com.vellevex.project.mvp.model.DataCabinetDetailByPictureMod
import dagger.Module
import dagger.Provides

@Module
class DataCabinetDetailByPictureModule {
    /**
     * The same Mod instance that Dagger injects is returned, typed only as the interface.
     */
    @Provides
    fun provideDataCabinetDetailByPictureModel(model: DataCabinetDetailByPictureMod): DataCabinetDetailByPictureContract.Model = model
}
