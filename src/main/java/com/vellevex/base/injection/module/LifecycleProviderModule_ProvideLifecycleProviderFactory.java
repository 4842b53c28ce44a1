/*
 * Supplies a LifecycleProvider<?> to the Dagger graph by calling getLifecycleProvider() on the
 * held LifecycleProviderModule. get() and the static provideLifecycleProvider() share this path. A
 * null result fails Preconditions.checkNotNull with a NullPointerException, and any other result
 * is cast to LifecycleProvider<?> before it is returned.
 */
package com.vellevex.base.injection.module;

import com.trello.rxlifecycle.LifecycleProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LifecycleProviderModule_ProvideLifecycleProviderFactory
    implements Factory<LifecycleProvider<?>> {
  private final LifecycleProviderModule module;

  public LifecycleProviderModule_ProvideLifecycleProviderFactory(LifecycleProviderModule module) {
    this.module = module;
  }

  @Override
  public LifecycleProvider<?> get() {
    return provideLifecycleProvider(module);
  }

  @SuppressWarnings("unchecked")
  public static LifecycleProvider<?> provideLifecycleProvider(LifecycleProviderModule instance) {
    return (LifecycleProvider<?>) Preconditions.checkNotNull(
        instance.getLifecycleProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
