/*
 * Supplies LibraryRecordListContract.Model on demand. get creates a new module and
 * LibraryRecordListMod every time, so each consumer receives a distinct model and no state carries
 * over between calls.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.LibraryRecordListContract;
import com.vellevex.project.mvp.model.LibraryRecordListMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibraryRecordListModule_ProvideServiceFactory implements Factory<LibraryRecordListContract.Model> {
  @Override
  public LibraryRecordListContract.Model get() {
    return provideLibraryRecordListModel(new LibraryRecordListModule(), new LibraryRecordListMod());
  }

  /**
   * Returns the module's provider result after a null check that throws NullPointerException with
   * the message below.
   */
  public static LibraryRecordListContract.Model provideLibraryRecordListModel(LibraryRecordListModule instance, LibraryRecordListMod model) {
    return Preconditions.checkNotNull(
        instance.provideLibraryRecordListModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
