/*
 * Maps LibraryListMod onto LibraryListContract.Model; the provider returns exactly the instance it
 * receives.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.LibraryListContract
import com.vellevex.project.mvp.model.LibraryListMod
import dagger.Module
import dagger.Provides

@Module
class LibraryListModule {
    @Provides
    fun provideLibraryListModel(model: LibraryListMod): LibraryListContract.Model = model
}
