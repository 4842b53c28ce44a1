/*
 * Exposes the Dagger-supplied ReceivableMod as ReceivableContract.Model, letting injection sites
 * depend on the interface alone.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.ReceivableContract
import com.vellevex.project.mvp.model.ReceivableMod
import dagger.Module
import dagger.Provides

@Module
class ReceivableModule {
    @Provides
    fun provideReceivableModel(model: ReceivableMod): ReceivableContract.Model {
        return model
    }
}
