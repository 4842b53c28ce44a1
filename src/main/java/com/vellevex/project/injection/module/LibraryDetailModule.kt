/*
 * Exposes LibraryDetailMod as LibraryDetailContract.Model; the provider passes the injected object
 * through unchanged.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.LibraryDetailContract
import com.vellevex.project.mvp.model.LibraryDetailMod
import dagger.Module
import dagger.Provides

@Module
class LibraryDetailModule {
    @Provides
    fun provideLibraryDetailModel(model: LibraryDetailMod): LibraryDetailContract.Model = model
}
