/*
 * Supplies the HumanSearchTreeContract.Model binding. get builds a fresh HumanSearchTreeModule and
 * HumanSearchTreeMod, then passes both through the static helper, which calls the module's
 * provider and rejects a null result.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.HumanSearchTreeContract;
import com.vellevex.project.mvp.model.HumanSearchTreeMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HumanSearchTreeModule_ProvideServiceFactory implements Factory<HumanSearchTreeContract.Model> {
  @Override
  public HumanSearchTreeContract.Model get() {
    return provideHumanSearchTreeModel(new HumanSearchTreeModule(), new HumanSearchTreeMod());
  }

  /**
   * Throws NullPointerException with the given message if the module's provider returns null;
   * otherwise returns the provider's result unchanged.
   */
  public static HumanSearchTreeContract.Model provideHumanSearchTreeModel(HumanSearchTreeModule instance, HumanSearchTreeMod model) {
    return Preconditions.checkNotNull(
        instance.provideHumanSearchTreeModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
