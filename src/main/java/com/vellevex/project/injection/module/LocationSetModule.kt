/*
 * Binds LocationSetMod to LocationSetContract.Model by returning the injected instance as it is.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.LocationSetContract
import com.vellevex.project.mvp.model.LocationSetMod
import dagger.Module
import dagger.Provides

@Module
class LocationSetModule {
    @Provides
    fun provideLocationSetModel(model: LocationSetMod): LocationSetContract.Model = model
}
