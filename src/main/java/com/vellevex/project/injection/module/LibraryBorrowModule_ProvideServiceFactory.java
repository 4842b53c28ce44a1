/*
 * Builds LibraryBorrowContract.Model instances. get creates a fresh module and LibraryBorrowMod
 * per call, so every caller receives its own model.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.LibraryBorrowContract;
import com.vellevex.project.mvp.model.LibraryBorrowMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibraryBorrowModule_ProvideServiceFactory implements Factory<LibraryBorrowContract.Model> {
  @Override
  public LibraryBorrowContract.Model get() {
    return provideLibraryBorrowModel(new LibraryBorrowModule(), new LibraryBorrowMod());
  }

  /**
   * Delegates to the module's provider, then rejects a null result by throwing
   * NullPointerException with the message below.
   */
  public static LibraryBorrowContract.Model provideLibraryBorrowModel(LibraryBorrowModule instance, LibraryBorrowMod model) {
    return Preconditions.checkNotNull(
        instance.provideLibraryBorrowModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
