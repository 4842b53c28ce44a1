/*
 * Dagger module whose provider binds AreaListContract.Model to the AreaListMod it is given,
 * returning that same object unchanged.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.AreaListContract
import com.vellevex.project.mvp.model.AreaListMod
import dagger.Module
import dagger.Provides

@Module
class AreaListModule {
    @Provides
    fun provideAreaListModel(model: AreaListMod): AreaListContract.Model = model
}
