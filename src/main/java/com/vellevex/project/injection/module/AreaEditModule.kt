/*
 * Dagger module whose provider binds AreaEditContract.Model to the AreaEditMod it is given,
 * returning that same object unchanged.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.AreaEditContract
import com.vellevex.project.mvp.model.AreaEditMod
import dagger.Module
import dagger.Provides

@Module
class AreaEditModule {
    @Provides
    fun provideAreaEditModel(model: AreaEditMod): AreaEditContract.Model = model
}
