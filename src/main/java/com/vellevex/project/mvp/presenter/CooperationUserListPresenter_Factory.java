/*
 * Provides CooperationUserListPresenter for injection; get() delegates to create(), yielding a
 * distinct presenter per request and holding no state.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class CooperationUserListPresenter_Factory implements Factory<CooperationUserListPresenter> {
  @Override
  public CooperationUserListPresenter get() {
    return create();
  }

  public static CooperationUserListPresenter create() {
    return new CooperationUserListPresenter();
  }
}
