/*
 * Builds a new CollectMoneyEditPresenter with its no-argument constructor on every get() call, so
 * requests never share an instance.
 */
package com.vellevex.project.ui.activity.CollectMoney.mvp.presenter;

import dagger.internal.Factory;

public final class CollectMoneyEditPresenter_Factory
    implements Factory<CollectMoneyEditPresenter> {
  @Override
  public CollectMoneyEditPresenter get() {
    return newCollectMoneyEditPresenter();
  }

  public static CollectMoneyEditPresenter newCollectMoneyEditPresenter() {
    return new CollectMoneyEditPresenter();
  }
}
