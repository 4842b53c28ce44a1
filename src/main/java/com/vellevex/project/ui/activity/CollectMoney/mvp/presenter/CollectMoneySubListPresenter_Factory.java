/*
 * Builds a new CollectMoneySubListPresenter with its no-argument constructor on every get() call,
 * so requests never share one instance.
 */
package com.vellevex.project.ui.activity.CollectMoney.mvp.presenter;

import dagger.internal.Factory;

public final class CollectMoneySubListPresenter_Factory
    implements Factory<CollectMoneySubListPresenter> {
  @Override
  public CollectMoneySubListPresenter get() {
    return newCollectMoneySubListPresenter();
  }

  public static CollectMoneySubListPresenter newCollectMoneySubListPresenter() {
    return new CollectMoneySubListPresenter();
  }
}
