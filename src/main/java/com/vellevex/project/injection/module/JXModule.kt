/*
 * Binds JXMod to the JXContract.Model interface by returning the injected instance as is.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.JXContract
import com.vellevex.project.mvp.model.JXMod
import dagger.Module
import dagger.Provides

@Module
class JXModule {
    @Provides
    fun provideJXModel(model: JXMod): JXContract.Model = model
}
