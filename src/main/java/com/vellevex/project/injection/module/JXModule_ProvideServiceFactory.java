/*
 * Supplies JXContract.Model. Each get call builds a new JXModule and JXMod and runs them through
 * the static null-checking helper.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.JXContract;
import com.vellevex.project.mvp.model.JXMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JXModule_ProvideServiceFactory implements Factory<JXContract.Model> {
  @Override
  public JXContract.Model get() {
    return proxyProvideJXModel(new JXModule(), new JXMod());
  }

  /**
   * Throws NullPointerException with the message below if provideJXModel returns null.
   */
  public static JXContract.Model proxyProvideJXModel(JXModule instance, JXMod model) {
    return Preconditions.checkNotNull(
        instance.provideJXModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
