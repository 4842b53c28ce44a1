/*
 * Supplies LibraryDetailContract.Model without caching. get constructs a new LibraryDetailModule
 * and LibraryDetailMod every time and routes them through the static helper.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.LibraryDetailContract;
import com.vellevex.project.mvp.model.LibraryDetailMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibraryDetailModule_ProvideServiceFactory implements Factory<LibraryDetailContract.Model> {
  @Override
  public LibraryDetailContract.Model get() {
    return provideLibraryDetailModel(new LibraryDetailModule(), new LibraryDetailMod());
  }

  /**
   * Returns the provider's value, or throws NullPointerException with the message below when that
   * value is null.
   */
  public static LibraryDetailContract.Model provideLibraryDetailModel(LibraryDetailModule instance, LibraryDetailMod model) {
    return Preconditions.checkNotNull(
        instance.provideLibraryDetailModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
