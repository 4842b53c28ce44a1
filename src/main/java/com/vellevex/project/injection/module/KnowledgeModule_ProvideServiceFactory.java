/*
 * Supplies KnowledgeContract.Model. get builds a new KnowledgeModule and KnowledgeMod each time,
 * so no model is reused between requests.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.KnowledgeContract;
import com.vellevex.project.mvp.model.KnowledgeMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KnowledgeModule_ProvideServiceFactory implements Factory<KnowledgeContract.Model> {
  @Override
  public KnowledgeContract.Model get() {
    return proxyProvideKnowledgeModel(new KnowledgeModule(), new KnowledgeMod());
  }

  /**
   * Fails fast with NullPointerException, carrying the message below, if the module's provider
   * returns null.
   */
  public static KnowledgeContract.Model proxyProvideKnowledgeModel(KnowledgeModule instance, KnowledgeMod model) {
    return Preconditions.checkNotNull(
        instance.provideKnowledgeModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
