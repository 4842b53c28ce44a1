/*
 * Supplies NoticeListContract.Model without caching. get creates a new NoticeListModule and
 * NoticeListMod per call, so successive requests get separate models.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.NoticeListContract;
import com.vellevex.project.mvp.model.NoticeListMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoticeListModule_ProvideServiceFactory implements Factory<NoticeListContract.Model> {
  @Override
  public NoticeListContract.Model get() {
    return provideService(new NoticeListModule(), new NoticeListMod());
  }

  /**
   * Delegates to the module's provider and fails with NullPointerException, carrying the message
   * below, on null.
   */
  public static NoticeListContract.Model provideService(NoticeListModule instance, NoticeListMod model) {
    return Preconditions.checkNotNull(
        instance.provideNoticeListModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
