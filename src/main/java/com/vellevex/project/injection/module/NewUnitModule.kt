/*
 * Exposes NewUnitMod as NewUnitContract.Model; the provider returns its argument with no added
 * logic.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.NewUnitContract
import com.vellevex.project.mvp.model.NewUnitMod
import dagger.Module
import dagger.Provides

@Module
class NewUnitModule {
    @Provides
    fun provideNewUnitModel(model: NewUnitMod): NewUnitContract.Model = model
}
