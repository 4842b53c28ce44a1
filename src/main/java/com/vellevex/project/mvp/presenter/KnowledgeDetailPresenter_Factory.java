/*
 * Provides KnowledgeDetailPresenter for injection; get() goes through newInstance(), which builds
 * a new presenter per request without arguments.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class KnowledgeDetailPresenter_Factory implements Factory<KnowledgeDetailPresenter> {
  @Override
  public KnowledgeDetailPresenter get() {
    return newInstance();
  }

  public static KnowledgeDetailPresenter newInstance() {
    return new KnowledgeDetailPresenter();
  }
}
