/*
 * Exposes LogDetailPrintMod as LogDetailPrintContract.Model; the provider hands back the injected
 * instance itself.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.LogDetailPrintContract
import com.vellevex.project.mvp.model.LogDetailPrintMod
import dagger.Module
import dagger.Provides

@Module
class LogDetailPrintModule {
    @Provides
    fun provideLogDetailPrintModel(model: LogDetailPrintMod): LogDetailPrintContract.Model = model
}
