/*
 * Maps LogDetailMod onto LogDetailContract.Model; the provider simply returns the object it
 * receives.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.LogDetailContract
import com.vellevex.project.mvp.model.LogDetailMod
import dagger.Module
import dagger.Provides

@Module
class LogDetailModule {
    @Provides
    fun provideLogDetailModel(model: LogDetailMod): LogDetailContract.Model = model
}
