/*
 * Produces LibraryEvaluteContract.Model. Each get call allocates a new module and
 * LibraryEvaluteMod, so separate requests never share a model instance.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.LibraryEvaluteContract;
import com.vellevex.project.mvp.model.LibraryEvaluteMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibraryEvaluteModule_ProvideServiceFactory implements Factory<LibraryEvaluteContract.Model> {
  @Override
  public LibraryEvaluteContract.Model get() {
    return provideLibraryEvaluteModel(new LibraryEvaluteModule(), new LibraryEvaluteMod());
  }

  /**
   * Usable with caller-supplied module and model. Runs the provider and throws
   * NullPointerException with the message below if it returns null.
   */
  public static LibraryEvaluteContract.Model provideLibraryEvaluteModel(LibraryEvaluteModule instance, LibraryEvaluteMod model) {
    return Preconditions.checkNotNull(
        instance.provideLibraryEvaluteModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
