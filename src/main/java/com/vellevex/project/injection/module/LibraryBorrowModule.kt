/*
 * Maps LibraryBorrowMod onto the LibraryBorrowContract.Model interface; the provider returns its
 * argument directly.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.LibraryBorrowContract
import com.vellevex.project.mvp.model.LibraryBorrowMod
import dagger.Module
import dagger.Provides

@Module
class LibraryBorrowModule {
    @Provides
    fun provideLibraryBorrowModel(model: LibraryBorrowMod): LibraryBorrowContract.Model = model
}
