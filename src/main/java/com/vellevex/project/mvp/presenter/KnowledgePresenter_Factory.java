/*
 * Supplies KnowledgePresenter for injection; get() calls newInstance(), returning a fresh
 * presenter each time with no dependencies.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class KnowledgePresenter_Factory implements Factory<KnowledgePresenter> {
  @Override
  public KnowledgePresenter get() {
    return newInstance();
  }

  public static KnowledgePresenter newInstance() {
    return new KnowledgePresenter();
  }
}
