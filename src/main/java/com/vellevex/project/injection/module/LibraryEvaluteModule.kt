/*
 * Binds LibraryEvaluteMod to LibraryEvaluteContract.Model by handing back the injected instance
 * itself.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.LibraryEvaluteContract
import com.vellevex.project.mvp.model.LibraryEvaluteMod
import dagger.Module
import dagger.Provides

@Module
class LibraryEvaluteModule {
    @Provides
    fun provideLibraryEvaluteModel(model: LibraryEvaluteMod): LibraryEvaluteContract.Model = model
}
