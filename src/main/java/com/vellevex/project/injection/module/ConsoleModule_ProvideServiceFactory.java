/*
 * Builds ConsoleContract.Model instances by hand. get() creates the module and the model, then the
 * static method runs the provider and null-checks its result.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.ConsoleContract;
import com.vellevex.project.mvp.model.ConsoleMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConsoleModule_ProvideServiceFactory implements Factory<ConsoleContract.Model> {
  @Override
  public ConsoleContract.Model get() {
    // A fresh module and model are made on every call, so nothing is cached.
    return provideConsoleService(new ConsoleModule(), new ConsoleMod());
  }

  public static ConsoleContract.Model provideConsoleService(ConsoleModule instance, ConsoleMod model) {
    // Throws NullPointerException with the given message if the provider returns null; otherwise
    // it returns the model untouched.
    return Preconditions.checkNotNull(
        instance.provideConsoleModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
