/*
 * Exposes LibraryRecordListMod as LibraryRecordListContract.Model; the provider returns its
 * argument without wrapping or altering it.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.LibraryRecordListContract
import com.vellevex.project.mvp.model.LibraryRecordListMod
import dagger.Module
import dagger.Provides

@Module
class LibraryRecordListModule {
    @Provides
    fun provideLibraryRecordListModel(model: LibraryRecordListMod): LibraryRecordListContract.Model = model
}
