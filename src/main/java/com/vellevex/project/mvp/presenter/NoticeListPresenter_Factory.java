/*
 * Provides NoticeListPresenter for injection; get() delegates to newInstance(), so no presenter is
 * cached between requests.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class NoticeListPresenter_Factory implements Factory<NoticeListPresenter> {
  @Override
  public NoticeListPresenter get() {
    return newInstance();
  }

  public static NoticeListPresenter newInstance() {
    return new NoticeListPresenter();
  }
}
