/*
 * Dagger module whose provider binds AllKPIContract.Model to the AllKPIMod it is given, returning
 * that same object.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.AllKPIContract
import com.vellevex.project.mvp.model.AllKPIMod
import dagger.Module
import dagger.Provides

@Module
class AllKPIModule {
    @Provides
    fun provideAllKPIModel(model: AllKPIMod): AllKPIContract.Model = model
}
