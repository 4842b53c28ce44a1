/*
 * Produces KnowledgeDetailContract.Model on demand. get instantiates a fresh module and
 * KnowledgeDetailMod on each call and delegates to the static helper, so successive calls return
 * distinct objects.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.KnowledgeDetailContract;
import com.vellevex.project.mvp.model.KnowledgeDetailMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KnowledgeDetailModule_ProvideServiceFactory implements Factory<KnowledgeDetailContract.Model> {
  @Override
  public KnowledgeDetailContract.Model get() {
    return proxyProvideKnowledgeDetailModel(new KnowledgeDetailModule(), new KnowledgeDetailMod());
  }

  /**
   * Callable with any module and model. Returns the provider's result after a null check that
   * throws NullPointerException with the message below.
   */
  public static KnowledgeDetailContract.Model proxyProvideKnowledgeDetailModel(KnowledgeDetailModule instance, KnowledgeDetailMod model) {
    return Preconditions.checkNotNull(
        instance.provideKnowledgeDetailModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
