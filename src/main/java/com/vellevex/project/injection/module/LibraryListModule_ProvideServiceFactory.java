/*
 * Yields LibraryListContract.Model. get builds a fresh LibraryListModule and LibraryListMod on
 * each call and delegates to the static helper.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.LibraryListContract;
import com.vellevex.project.mvp.model.LibraryListMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibraryListModule_ProvideServiceFactory implements Factory<LibraryListContract.Model> {
  @Override
  public LibraryListContract.Model get() {
    return provideLibraryListModel(new LibraryListModule(), new LibraryListMod());
  }

  /**
   * Guards the provider's output: a null result throws NullPointerException with the message below
   * instead of being returned.
   */
  public static LibraryListContract.Model provideLibraryListModel(LibraryListModule instance, LibraryListMod model) {
    return Preconditions.checkNotNull(
        instance.provideLibraryListModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
